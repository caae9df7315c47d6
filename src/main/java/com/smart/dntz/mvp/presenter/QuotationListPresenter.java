package com.smart.dntz.mvp.presenter;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.mvp.BasePresenter;

import contract.QuotationListContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the contracts' quotations and the contracts that have a rise/fall guess.
 */
public class QuotationListPresenter extends BasePresenter<QuotationListContract.Model, QuotationListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public QuotationListPresenter(QuotationListContract.Model model, QuotationListContract.View rootView) {
        super(model, rootView);
    }

    /** Reloads what changes while the page is shown: the guess list. */
    public void refresh() {
        load(mModel.getApi().getGuessQuotations(), list -> mRootView.showGuessCommodities(list));
    }

    public void loadQuotationList() {
        load(mModel.getApi().getCommodityQuotationList(), list -> mRootView.showCommodities(list == null ? new ArrayList<>() : list));
    }

    /** Sends one request; its data goes to the view while the view is there. */
    private <T> void load(Observable<ResultBean<T>> request, Consumer<T> show) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<T>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<T> result) {
                        if (mRootView != null) {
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
