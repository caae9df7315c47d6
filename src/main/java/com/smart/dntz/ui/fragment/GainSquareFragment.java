/*
 * Shows a paged gain square list with a fixed page size of 10. Each request is built as a string
 * map and sent to the injected presenter. Rows go into the adapter through setGains rather than
 * through a constructor. The adapter is also kept in a public field.
 */
package com.smart.dntz.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.bean.GainSquareBean;
import com.smart.dntz.di.component.DaggerGainSquareComponent;
import com.smart.dntz.mvp.presenter.GainSquarePresenter;
import com.smart.dntz.ui.adapter.GainSquareAdapter;

import module.GainSquareModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import contract.GainSquareContract;

public class GainSquareFragment extends BaseRecyclerFragment<GainSquareBean, GainSquarePresenter> implements GainSquareContract.View<GainSquareBean> {
    @Inject
    public GainSquarePresenter presenter;

    /**
     * Public and replaced on each createAdapter call, so outside holders may keep an older
     * adapter.
     */
    public GainSquareAdapter adapter;

    @Override
    public int getPageSize() {
        // Overrides the base value, so requestPage always sends pageSize "10"; page 3 sends
        // pageSize "10" and pageNo "3".
        return 10;
    }

    @Override
    public void requestPage(int pageNo) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("pageSize", String.valueOf(getPageSize()));
        requestParams.put("pageNo", String.valueOf(pageNo));
        // Only paging values are sent; no other filter.
        presenter.loadGainSquare(requestParams);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must run before requestPage uses presenter.
        DaggerGainSquareComponent.builder()
                .appComponent(appComponent)
                .module(new GainSquareModule(this))
                .build()
                .inject(this);
    }


    @Override
    public RecyclerView.Adapter createAdapter(List<GainSquareBean> list) {
        // Each createAdapter call replaces the field with a new adapter. The list is passed through setGains,
        // not the constructor.
        adapter = new GainSquareAdapter();
        adapter.setGains(list);
        return adapter;
    }
}
