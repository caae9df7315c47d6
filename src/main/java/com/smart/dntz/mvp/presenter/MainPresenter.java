package com.smart.dntz.mvp.presenter;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.mvp.BasePresenter;

import contract.MainContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The main screen's start-up requests: device report, new-user popup, adverts, invite state, home alerts.
 */
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /** The adverType of the advert dialogs. */
    private static final String POPUP_ADVERT = "2";

    @Inject
    RxErrorHandler mErrorHandler;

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

    private <T> void load(Observable<ResultBean<T>> request, Consumer<T> show) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<T>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<T> result) {
                        if (mRootView != null && result.getData() != null) {
                            try {
                                show.accept(result.getData());
                            } catch (Exception e) {
                                onError(e);
                            }
                        }
                    }
                });
    }
}
