/*
 * Drives the open-positions screen: loading hands the positions to HoldPositionManager rather than
 * to the view, and only a failed load reaches the view directly. Closing a position and setting
 * its take-profit/stop-loss show a loading state that both their success and failure callbacks
 * hide; cancelling overnight holding shows none. Market status is checked through the
 * MarketStatusManager singleton, whose callback this presenter sets again on each check.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.manager.HoldPositionManager;
import com.smart.dntz.manager.MarketStatusManager;

import contract.MineOrderContract;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The open positions: loads them into HoldPositionManager (whose HoldPositionChangeEvent shows
 * them), closes one, sets its take-profit/stop-loss or cancels its overnight holding.
 */
public class MineOrderPresenter extends ApiPresenter<MineOrderContract.Model, MineOrderContract.MineOrderView2<HoldPositionBean>> {

    @Inject
    public MineOrderPresenter(MineOrderContract.Model model, MineOrderContract.MineOrderView2<HoldPositionBean> rootView) {
        super(model, rootView);
    }

    public void requestHoldPositions() {
        request(mModel.getApi().getHoldPositions(),
                page -> HoldPositionManager.getInstance().setHoldPositions(page == null ? null : page.getList()),
                () -> mRootView.onPageLoaded(true, null));
    }

    /**
     * Open market: onMarketStatusChecked(option, extra); closed: MarketStatusManager's closed-market dialog.
     */
    public void checkMarketStatus(String commodityId, MarketStatusOption option, Object extra) {
        MarketStatusManager manager = MarketStatusManager.getInstance();
        // The callback is set before checkTradeTime runs, so that the answer to this check reaches
        // this view.
        manager.setCallback((checked, obj) -> {
            if (mRootView != null) {
                mRootView.onMarketStatusChecked(checked, obj);
            }
        });
        // mRootView is used here without the null check the callback makes, so this must be called
        // while the view is attached.
        manager.checkTradeTime(commodityId, option, extra, mRootView.getActivity());
    }

    public void closeOrder(String holdPositionId) {
        mRootView.showLoading();
        request(mModel.getApi().cancelTrade(holdPositionId), result -> {
            mRootView.hideLoading();
            mRootView.onOrderUpdated(holdPositionId);
        }, () -> mRootView.hideLoading());
    }

    /** A null price clears that side. */
    public void setProfitLoss(String holdPositionId, BigDecimal takeProfitPrice, BigDecimal stopLossPrice) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", holdPositionId);
        // Missing prices are sent as empty strings; toPlainString writes a price such as 1.5E+3 as
        // "1500" rather than in exponent form.
        params.put("tpPrice", takeProfitPrice == null ? "" : takeProfitPrice.toPlainString());
        params.put("slPrice", stopLossPrice == null ? "" : stopLossPrice.toPlainString());
        mRootView.showLoading();
        request(mModel.getApi().closeLimitTrade(params), result -> {
            mRootView.hideLoading();
            mRootView.onProfitLossSet(holdPositionId);
        }, () -> mRootView.hideLoading());
    }

    public void cancelOverNight(String holdPositionId) {
        request(mModel.getApi().cancelOvernightTrade(holdPositionId),
                result -> mRootView.onCancelOverNightSuccess(holdPositionId), null);
    }
}
