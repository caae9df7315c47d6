/*
 * Shows a paged list of users with their weekly profit, opens a user's home screen on row tap, and
 * reports the first row of each loaded page to a listener. createAdapter keeps the adapter in a
 * field. requestPage then uses that adapter to attach the click handler, and onItemClick reads
 * rows from it. The listener is set by newInstance or setListener as a plain field.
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
import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.di.component.DaggerWeeklyProfitComponent;
import com.smart.dntz.mvp.presenter.WeeklyProfitPresenter;
import com.smart.dntz.ui.activity.MasterInfoActivity;
import com.smart.dntz.ui.adapter.WeeklyProfitAdapter;

import module.WeeklyProfitModule;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import contract.WeeklyProfitContract;

public class WeeklyProfitFragment  extends BaseRecyclerFragment<MasterBean, WeeklyProfitPresenter>
        implements WeeklyProfitContract.View<MasterBean> {
    @Inject
    public WeeklyProfitPresenter presenter;
    private Disposable disposable;
    /**
     * Set in createAdapter; requestPage and onItemClick use it.
     */
    private WeeklyProfitAdapter adapter;
    /**
     * Optional; while null, loaded pages select nothing.
     */
    private MasterSelectListener listener;

    private void onItemClick(View view, int position) {
        // Opens the home screen for the clicked row's user id; position must be valid for the
        // adapter.
        MasterInfoActivity.launchMasterHome(adapter.getItem(position).getUserId());
    }

    public static WeeklyProfitFragment newInstance(MasterSelectListener listener) {
        // No arguments Bundle is used; only the listener is set.
        WeeklyProfitFragment weeklyProfitFragment = new WeeklyProfitFragment();
        weeklyProfitFragment.setListener(listener);
        return weeklyProfitFragment;
    }

    @Override
    public void requestPage(int pageNo) {
        // Page size and number go as ints.
        presenter.loadMasters(getPageSize(), pageNo);
        // The click listener is set after the request, on every call, so adapter must already
        // exist when requestPage runs.
        adapter.setOnItemClickListener((view, position) -> this.onItemClick(view, position));
    }

    public void setListener(MasterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageLoaded(boolean isFirstPage, List<MasterBean> list) {
        // Base handling of the page runs first, then the selection callback.
        super.onPageLoaded(isFirstPage, list);
        // isFirstPage is not checked, so every non-empty page selects its first row; loading page
        // 2 with 10 rows passes that page's row 0.
        if (list != null && list.size() > 0 && listener != null) {
            listener.onMasterSelected(list.get(0));
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must run before requestPage uses presenter.
        DaggerWeeklyProfitComponent.builder()
                .appComponent(appComponent)
                .module(new WeeklyProfitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the container adds the view itself.
        return inflater.inflate(R.layout.fragment_weekly_profit, container, false);
    }


    @Override
    public RecyclerView.Adapter createAdapter(List<MasterBean> list) {
        // Kept in the field so onItemClick and requestPage use this same adapter.
        adapter = new WeeklyProfitAdapter(getContext(), list);
        return adapter;
    }

    /**
     * Implemented by the host to receive the first MasterBean of each non-empty page.
     */
    public interface MasterSelectListener {
        void onMasterSelected(MasterBean masterBean);
    }
}
