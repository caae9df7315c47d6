/*
 * Shows a paged list of flow records whose kind is fixed by a string passed through newInstance
 * and kept in the fragment arguments. onCreate reads that string back into type, and both
 * createAdapter and requestPage depend on it: it picks the row adapter and is sent to the
 * presenter along with the paging values. setupFragmentComponent builds the injection component
 * with a module that wraps this fragment as the view, and that component fills presenter.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.bean.FlowRecordBean;
import com.smart.dntz.di.component.DaggerFlowRecordComponent;
import com.smart.dntz.mvp.presenter.FlowRecordPresenter;
import com.smart.dntz.ui.adapter.RechargeRecordAdapter;
import com.smart.dntz.ui.adapter.WithdrawRecordAdapter;

import contract.FlowRecordContract;
import module.FlowRecordModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 充值、提现记录
 */

public class FlowRecordFragment extends BaseRecyclerFragment<FlowRecordBean, FlowRecordPresenter>
        implements FlowRecordContract.FlowRecordView<FlowRecordBean> {
    /**
     * Bundle key under which newInstance stores the record kind and onCreate reads it back.
     */
    public final static String ARG_TYPE = "type";

    private String type;

    @Inject
    public FlowRecordPresenter presenter;

    public static FlowRecordFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);

        FlowRecordFragment fragment = new FlowRecordFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built by newInstance or otherwise given
        // arguments, so any other construction path fails here.
        type = getArguments().getString(ARG_TYPE);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<FlowRecordBean> list) {
        // A null type makes this switch throw NullPointerException, and any value other than the
        // two cases yields a null adapter.
        switch (type) {
            case "type_recharge":
                return new RechargeRecordAdapter(getContext(), list);
            case "type_withdraw":
                return new WithdrawRecordAdapter(getContext(), list);
        }
        return null;
    }

    @Override
    public void requestPage(int page) {
        Map<String, String> map = new HashMap<>();
        // Both paging values travel as strings: with a page size of 20 on page 3, the map holds
        // pageSize "20" and pageNo "3".
        map.put("pageSize", String.valueOf(getPageSize()));
        map.put("pageNo", String.valueOf(page));
        presenter.requestFlowRecords(type, map);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFlowRecordComponent
                .builder()
                .appComponent(appComponent)
                .flowRecordModule(new FlowRecordModule(this))
                .build()
                .inject(this);
    }
}
