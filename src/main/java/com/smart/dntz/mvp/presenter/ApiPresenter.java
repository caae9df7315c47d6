package com.smart.dntz.mvp.presenter;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * A presenter that sends API calls off the main thread and hands their answers back on it, while
 * its view is there; failures go to the app's error handler (which shows them) first.
 */
public abstract class ApiPresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {
    @Inject
    RxErrorHandler mErrorHandler;

    public ApiPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /** onData gets the answer's data (may be null); onError (may be null) runs after a failure. */
    protected <T> void request(Observable<ResultBean<T>> call, Consumer<T> onData, Runnable onError) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<T>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<T> result) {
                        if (mRootView != null) {
                            try {
                                onData.accept(result.getData());
                            } catch (Exception e) {
                                onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        if (mRootView != null && onError != null) {
                            onError.run();
                        }
                    }
                });
    }
}
