package com.smart.dntz.mvp.presenter;

import cn.smart.base.net.bean.ResultBean;

import contract.MainContract;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * The main screen's start-up requests: device report, new-user popup, adverts, invite state, home alerts.
 */
public class MainPresenter extends ApiPresenter<MainContract.Model, MainContract.View> {
    /** The adverType of the advert dialogs. */
    private static final String POPUP_ADVERT = "2";

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /** Sends the device info (AppInterceptor adds it to every request) with a heartbeat. */
    public void reportDeviceInfo() {
        load(mModel.getApi().sendHeartbeat(), data -> { });
    }

    public void loadPopupData() {
        load(mModel.getApi().getNewUserGiftPopup(), data -> mRootView.showPopup(data));
    }

    public void loadAdvertBanners() {
        load(mModel.getApi().getBanners(POPUP_ADVERT), data -> mRootView.showBanners(data));
    }

    public void loadInviteState() {
        load(mModel.getApi().getInviteStatus(), data -> mRootView.showInviteState(data));
    }

    public void refreshHome() {
        load(mModel.getApi().getHomeAlert(), data -> mRootView.showHomeAlert(data));
    }

    /** Data that is null shows nothing. */
    private <T> void load(Observable<ResultBean<T>> call, Consumer<T> show) {
        request(call, data -> {
            if (data != null) {
                show.accept(data);
            }
        }, null);
    }
}
