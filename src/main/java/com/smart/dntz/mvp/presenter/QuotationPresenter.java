package com.smart.dntz.mvp.presenter;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.mvp.BasePresenter;
import com.smart.dntz.bean.MarketChannelBean;

import contract.QuotationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the market channels that the market page shows as tabs.
 */
public class QuotationPresenter extends BasePresenter<QuotationContract.Model, QuotationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public QuotationPresenter(QuotationContract.Model model, QuotationContract.View rootView) {
        super(model, rootView);
    }

    public void requestChannels() {
        mModel.getApi().getHtMarketChannels().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<List<MarketChannelBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<List<MarketChannelBean>> result) {
                        if (mRootView != null) {
                            mRootView.showChannels(result.getData() == null ? Collections.emptyList() : result.getData());
                        }
                    }
                });
    }
}
