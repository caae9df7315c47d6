/*
 * Lists the user's held positions and routes each row action to the presenter. Close,
 * take-profit/stop-loss and cancel-overnight actions first go through presenter.checkMarketStatus
 * with an option and the row's bean; onMarketStatusChecked receives both back and then opens a
 * confirm dialog, calls the presenter directly or opens the modify dialog. Successful updates
 * refetch the full list through requestHoldPositions, and two bus events either rebuild the list
 * from HoldPositionManager or trigger a reload.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.ToastUtil;
import cn.smart.base.widget.ConfirmCancelDialog;
import cn.smart.quotation.QuotationManager;

import com.jess.arms.base.BaseRecyclerFragment;
import com.smart.dntz.MainActivity;
import com.smart.dntz.R;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.di.component.DaggerMineOrderComponent;
import com.smart.dntz.manager.HoldPositionManager;
import com.smart.dntz.mvp.presenter.MineOrderPresenter;
import com.smart.dntz.ui.adapter.MineOrderAdapter;
import com.smart.dntz.ui.dialog.TradeOrderModifyDialog;
import com.smart.dntz.widge.MineOrderView;

import contract.MineOrderContract;
import event.HoldPositionChangeEvent;
import event.MineOrderChangeEvent;
import module.MineOrderModule;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 持仓
 */

public class MineOrderFragment extends BaseRecyclerFragment<HoldPositionBean, MineOrderPresenter>
        implements MineOrderContract.MineOrderView2<HoldPositionBean>, MineOrderView.OnMineOrderActionListener,
        TradeOrderModifyDialog.OnModifyListener {

    @Inject
    public MineOrderPresenter presenter;
    /**
     * Same object that createAdapter returns, kept under its concrete type.
     */
    private MineOrderAdapter adapter;

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMineOrderComponent
                .builder()
                .appComponent(appComponent)
                .mineOrderModule(new MineOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Base setup runs first; the cast that follows assumes mAdapter is the MineOrderAdapter
        // built in createAdapter, and any other adapter type throws ClassCastException.
        super.initData(savedInstanceState);
        mRecyclerView.setBackgroundResource(R.color.white);
        ((MineOrderAdapter) mAdapter).setListener(this);
        // The empty-state button leads to the quotation tab through onEmptyButtonClick, and the
        // hint sits under a top padding of 200.
        showEmptyButton(getString(R.string.goto_create_order));
        setEmptyTopPadding(200);
        setEmptyHint("现金下单200%赚钱空间\n 此页面空空如也～");
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<HoldPositionBean> list) {
        adapter = new MineOrderAdapter(getContext(), list);
        return adapter;
    }

    @Override
    public void onEmptyButtonClick() {
        MainActivity.openTab("tab_quotation");
        ActionAnalytics.trackElementClick("缺省", null);
    }


    @Override
    public void requestPage(int page) {
        // The page number is ignored: every request fetches all held positions at once.
        presenter.requestHoldPositions();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(R.string.waiting, true);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onOrderUpdated(String text) {
        // Any order update is followed by a full refetch rather than an in-place edit of the row.
        presenter.requestHoldPositions();
    }

    @Override
    public void onProfitLossSet(String text) {
        ToastUtil.showToast(getString(R.string.stop_profit_loss_set_successfully));
        // 获取订单列表
        presenter.requestHoldPositions();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * 平仓
     *
     * @param bean 持仓信息
     */
    @Override
    public void onCloseOrder(final HoldPositionBean bean) {
        // The bean travels with the option so that onMarketStatusChecked knows both which position
        // and which action to resume.
        presenter.checkMarketStatus(bean.getCommodityId(), MarketStatusOption.CLOSE_ORDER, bean);
    }

    @Override
    public void onSetProfitLoss(final HoldPositionBean bean) {
        presenter.checkMarketStatus(bean.getCommodityId(), MarketStatusOption.SET_PROFIT_LOSS_ORDER, bean);
    }

    /**
     * 延期
     *
     * @param bean 持仓信息
     */
    @Override
    public void onDelay(HoldPositionBean bean) {
        // Unlike onCancelOverNight, this calls the presenter without a market status check first.
        presenter.cancelOverNight(bean.getHoldPositionId());
    }

    @Override
    public void onCancelOverNight(final HoldPositionBean bean) {
        presenter.checkMarketStatus(bean.getCommodityId(), MarketStatusOption.CANCEL_OVER_NIGHT_ORDER, bean);
    }

    @Override
    public void onMarketStatusChecked(MarketStatusOption option, Object obj) {
        // The cast holds only because every checkMarketStatus call in this class passes a
        // HoldPositionBean.
        final HoldPositionBean bean = (HoldPositionBean) obj;
        switch (option) {
            case CLOSE_ORDER: // 平仓确认
                ConfirmCancelDialog mConfirmDialog = ConfirmCancelDialog.newInstance(
                        getString(R.string.sure_to_cancel_trade_order), null,
                        getString(R.string.confirm), getString(R.string.cancel));
                mConfirmDialog.setConfirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The connection is checked when the user confirms, not when the dialog
                        // opens, so a drop while the dialog is showing still stops the close and
                        // shows a toast.
                        if (QuotationManager.getInstance().isConnected()) {
                            presenter.closeOrder(bean.getHoldPositionId());
                        } else {
                            ToastUtil.showToast(getString(R.string.unstable_network));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                mConfirmDialog.show(getChildFragmentManager(), "ConfirmCancelDialog");

                break;
            case CANCEL_OVER_NIGHT_ORDER: // 取消递延
                presenter.cancelOverNight(bean.getHoldPositionId());
                break;
            case SET_PROFIT_LOSS_ORDER:
                // This fragment is the dialog's listener, so the confirmed prices come back
                // through onModify.
                TradeOrderModifyDialog.show(getChildFragmentManager(), bean, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onModify(HoldPositionBean bean, BigDecimal takeProfitPrice, BigDecimal stopLossPrice) {
        // Sends the position id with the two prices, take-profit first and stop-loss second.
        presenter.setProfitLoss(bean.getHoldPositionId(), takeProfitPrice,stopLossPrice);
    }

    @Override
    public void onGotoQuotation(HoldPositionBean bean) {
        // Opens the quotation tab with this position attached, unlike the plain tab opened by
        // onEmptyButtonClick.
        MainActivity.openTabWithOrder("tab_quotation", bean);
    }


    /**
     * Delivered on the main thread, so the list and adapter can be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        // 持仓单数据变化
        List<HoldPositionBean> list = HoldPositionManager.getInstance().getHoldPositions();
        // The manager's current list is fed in as an error-free page, with no network request.
        onPageLoaded(false, list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineOrderChangeEvent(MineOrderChangeEvent event) {
        // A change to orders instead triggers a reload through the normal request path.
        reload(true);
    }

    @Override
    public void onCancelOverNightSuccess(String holdPositionId) {
        // Updates only the first position with a matching id and redraws that row alone. With no
        // match nothing changes and no toast is shown. Every id in mData must be non-null for equals
        // to be called.
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                HoldPositionBean bean = mData.get(i);
                if (bean.getHoldPositionId().equals(holdPositionId)) {
                    // 更新
                    bean.setOverNight(false);
                    mAdapter.notifyItemChanged(i);
                    ToastUtil.showToast(getString(R.string.modify_delay_succeeded));
                    return;
                }
            }
        }
    }
}
