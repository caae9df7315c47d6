/*
 * Shows the finance indicator list through BaseRecyclerFragment. Dagger injects the presenter,
 * requestPage asks it to load the indicators, and createAdapter builds the rows from the list the
 * base class passes in.
 */
package com.smart.dntz.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.bean.FinDataBean;
import com.smart.dntz.di.component.DaggerFinDataComponent;
import com.smart.dntz.mvp.presenter.FinDataPresenter;
import com.smart.dntz.ui.adapter.FinDataAdapter;

import contract.FinDataContract;

import java.util.List;

import module.FinDataModule;

/**
 * The information page's financial data tab: the finance indicators, their latest and next release.
 */
public class TradeInfoFifthTabFragment extends BaseRecyclerFragment<FinDataBean, FinDataPresenter>
        implements FinDataContract.View<FinDataBean> {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module is built with this fragment as the view the presenter reports to.
        DaggerFinDataComponent.builder()
                .appComponent(appComponent)
                .finDataModule(new FinDataModule(this))
                .build()
                .inject(this);
    }

    /** One list, no pages: every page number reloads it. */
    @Override
    public void requestPage(int page) {
        mPresenter.loadFinData();
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<FinDataBean> list) {
        return new FinDataAdapter(getContext(), list);
    }

    /**
     * Messages from the presenter are not shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }
}
