package com.smart.dntz.mvp.presenter;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.quotation.bean.HtContractPriceBean;

import com.jess.arms.mvp.BasePresenter;

import contract.HtQuotationListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads one market channel's quotes.
 */
public class HtQuotationListPresenter extends BasePresenter<HtQuotationListContract.Model, HtQuotationListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public HtQuotationListPresenter(HtQuotationListContract.Model model, HtQuotationListContract.View rootView) {
        super(model, rootView);
    }

    /** An error still hands the view an empty list, so its pull-to-refresh ends. */
    public void loadQuotations(String channel) {
        mModel.getApi().getHtQuotationList(channel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<List<HtContractPriceBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<List<HtContractPriceBean>> result) {
                        show(result.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        show(null);
                    }
                });
    }

    private void show(List<HtContractPriceBean> quotations) {
        if (mRootView != null) {
            mRootView.showQuotations(quotations == null ? Collections.emptyList() : quotations);
        }
    }
}
