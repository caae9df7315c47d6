/*
 * Shows daily profit rows with its own layout and hands each loaded result to a listener supplied
 * at creation. A page request first calls resetState and then asks the presenter to load profit
 * data. The presenter reports back through onDailyProfitLoaded, which forwards the whole result to
 * the listener. The listener lives in a plain field set by newInstance or setListener, not in the
 * arguments.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.DailyProfitResult;
import com.smart.dntz.di.component.DaggerDailyProfitComponent;
import com.smart.dntz.mvp.presenter.DailyProfitPresenter;
import com.smart.dntz.ui.adapter.DailyProfitAdapter;

import module.DailyProfitModule;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import contract.DailyProfitContract;

/**
 * 带单利润
 */
public class DailyProfitFragment  extends BaseRecyclerFragment<DailyProfitResult.DailyProfitBean, DailyProfitPresenter>
        implements DailyProfitContract.View<DailyProfitResult.DailyProfitBean> {
    @Inject
    public DailyProfitPresenter presenter;

    /**
     * Optional callback; while null, loaded results are not passed anywhere.
     */
    private DailyProfitListener listener;

    private Disposable disposable;

    public static DailyProfitFragment newInstance(DailyProfitListener listener) {
        // No arguments Bundle is created; the listener is the only state set here.
        DailyProfitFragment fragment = new DailyProfitFragment();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(DailyProfitListener listener) {
        this.listener = listener;
    }

    public void resetState() {
    }

    @Override
    public void requestPage(int pageNo) {
        // Runs before every load, whatever the page number is.
        resetState();
        // pageNo and the page size are not forwarded, so every page request issues the same load.
        presenter.loadProfit();
    }

    @Override
    public void onDailyProfitLoaded(DailyProfitResult dailyProfitResult) {
        // A null result ends here and the listener is not called.
        if (dailyProfitResult == null) {
            return;
        }
        if (listener != null) {
            // Gets the full result object, not just the rows shown in the list.
            listener.onProfitLoaded(dailyProfitResult);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects presenter through a component whose module is bound to this view; requestPage
        // depends on this having run.
        DaggerDailyProfitComponent.builder()
                .appComponent(appComponent)
                .module(new DailyProfitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the base class receives a detached view for the container to
        // add.
        return inflater.inflate(R.layout.fragment_daily_profit, container, false);
    }


    @Override
    public RecyclerView.Adapter createAdapter(List<DailyProfitResult.DailyProfitBean> list) {
        // The adapter wraps the list the base fragment owns.
        return new DailyProfitAdapter(getContext(), list);
    }

    /**
     * Implemented by the host to receive each non-null DailyProfitResult that reaches
     * onDailyProfitLoaded.
     */
    public interface DailyProfitListener {
        void onProfitLoaded(DailyProfitResult result);
    }
}
