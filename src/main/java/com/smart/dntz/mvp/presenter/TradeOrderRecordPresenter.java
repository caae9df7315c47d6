package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.TradeRecordBean;

import contract.TradeOrderRecordContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The closed trades: the recent ones (trade/history/list) page by page; once they run out, the
 * view switches to the archive (trade/history/list/his), whose first page is shown together with
 * the last short page of recent ones.
 */
public class TradeOrderRecordPresenter extends ApiPresenter<TradeOrderRecordContract.Model, TradeOrderRecordContract.TradeOrderRecordView<TradeRecordBean>> {
    /** Answers of loads started before the last prepareLoad are dropped. */
    private int generation;
    /** The last short page of recent records, shown with the first archive page. */
    private final List<TradeRecordBean> carried = new ArrayList<>();
    /** Close time of the last recent record shown. */
    private String lastTime;

    @Inject
    public TradeOrderRecordPresenter(TradeOrderRecordContract.Model model, TradeOrderRecordContract.TradeOrderRecordView<TradeRecordBean> rootView) {
        super(model, rootView);
    }

    public void prepareLoad() {
        generation++;
    }

    public void requestRecords(Map<String, String> params) {
        int load = generation;
        if ("1".equals(params.get("pageNo"))) {
            lastTime = null;
        }
        int pageSize = Integer.parseInt(params.get("pageSize"));
        request(mModel.getApi().getTradeRecords(params), page -> {
            if (load != generation) {
                return;
            }
            List<TradeRecordBean> list = page == null || page.getList() == null ? new ArrayList<>() : page.getList();
            if (!list.isEmpty()) {
                lastTime = String.valueOf(list.get(list.size() - 1).getCloseTime());
            }
            if (list.size() >= pageSize) {
                mRootView.onPageLoaded(false, list);
                return;
            }
            carried.clear();
            carried.addAll(list);
            mRootView.setStartTime(lastTime);
            mRootView.switchToLoadMore(lastTime != null);
        }, () -> {
            if (load == generation) {
                mRootView.onPageLoaded(true, null);
            }
        });
    }

    public void requestMoreRecords(Map<String, String> params) {
        int load = generation;
        request(mModel.getApi().getHistoryTradeRecords(params), page -> {
            if (load != generation) {
                return;
            }
            List<TradeRecordBean> list = new ArrayList<>(carried);
            carried.clear();
            if (page != null && page.getList() != null) {
                list.addAll(page.getList());
            }
            mRootView.onPageLoaded(false, list);
        }, () -> {
            if (load == generation) {
                mRootView.onPageLoaded(true, null);
            }
        });
    }
}
