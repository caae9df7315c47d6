/*
 * Shows the live contract prices for one channel code in a refreshable list. newInstance stores
 * the code in the arguments, and initData reads it and asks HtQuotationListPresenter to load. The
 * presenter answers through showQuotations, which replaces the adapter items and ends any running
 * refresh. Pull-to-refresh reloads the same channel, and tapping a row opens the details screen
 * for that contract in that channel.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.smart.base.utils.DensityUtil;
import cn.smart.base.widget.decoration.LineItemDecoration;
import cn.smart.quotation.bean.HtContractPriceBean;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.smart.dntz.R;
import com.smart.dntz.di.component.DaggerHtQuotationListComponent;
import com.smart.dntz.mvp.presenter.HtQuotationListPresenter;
import com.smart.dntz.ui.activity.QuotationDetailsActivity;
import com.smart.dntz.ui.adapter.QuotationListAdapter;

import contract.HtQuotationListContract;

import java.util.List;

import javax.inject.Inject;

import module.HtQuotationListModule;

public class HtQuoListFragment extends BaseFragment<HtQuotationListPresenter>
        implements HtQuotationListContract.View {
    /**
     * Argument key shared by newInstance and initData.
     */
    public static final String CHANNEL_CODE = "channel_code";

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    private QuotationListAdapter mAdapter;
    private String mChannelCode;

    @Inject
    public HtQuotationListPresenter mPresenter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHtQuotationListComponent
                .builder()
                .appComponent(appComponent)
                .htQuotationListModule(new HtQuotationListModule(this))
                .build()
                .inject(this)
        ;
    }

    @Override public View initView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ht_quo_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is created before the first load, so showQuotations always has an adapter to
        // fill.
        initRecyclerView();
        // The fragment must be created through newInstance. Otherwise getArguments returns null
        // here and initData fails.
        mChannelCode = getArguments().getString(CHANNEL_CODE);
        mPresenter.loadQuotations(mChannelCode);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new QuotationListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // Draws a 0.5 dp divider in color_E9E9E9 between rows, inset 15 dp.
        mRecyclerView.addItemDecoration(
                new LineItemDecoration.Builder(getContext()).colorRes(R.color.color_E9E9E9)
                        .size(DensityUtil.dp2px(0.5f))
                        .margin(DensityUtil.dp2px(15))
                        .build());
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadQuotations(mChannelCode);
    }

    /**
     * position indexes the adapter's current item list, which showQuotations last replaced.
     */
    private void onItemClick(View view, int position) {
        QuotationDetailsActivity.openDetailWithChannel(mAdapter.getItems().get(position).getContractCode(),
                mChannelCode);
    }

    /**
     * Packs the channel code into the arguments so that it is kept if the system recreates the
     * fragment.
     */
    public static HtQuoListFragment newInstance(String channelCode) {
        Bundle args = new Bundle();
        args.putString(CHANNEL_CODE, channelCode);
        HtQuoListFragment fragment = new HtQuoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showQuotations(List<HtContractPriceBean> quotations) {
        mAdapter.setItems(quotations);
        mAdapter.notifyDataSetChanged();
        // Initial loads also arrive here without a pull, so the refresh is finished only when one
        // is running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }
}
