/*
 * Shows subscribed commodity quotes in a pull-to-refresh expandable list, lets the user cycle a
 * rate sort, and opens a detail screen when a child row is tapped. initData sets up the views and
 * asks the presenter for the list. The presenter answers through showCommodities, which stores the
 * list, keeps a copy for restoring load order, fills the adapter and reapplies any sort the icons
 * show. The selected states of the two rate icons are the only record of the sort mode. A tap
 * cycles it from none to up (sortByRate(true)) to down (sortByRate(false)), then back to none
 * through resetOrder.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.smart.dntz.R;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.AnalyticsTracker;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.ContractBean;
import com.smart.dntz.bean.GuessCommodityBean;
import com.smart.dntz.di.component.DaggerQuoSubscribeComponent;
import com.smart.dntz.manager.ContractManager;
import com.smart.dntz.mvp.presenter.QuotationListPresenter;
import com.smart.dntz.ui.activity.QuotationDetailsActivity;
import com.smart.dntz.ui.adapter.ProductExpandAdapter;
import com.smart.dntz.utils.CommoditySortUtils;

import module.QuoSubscribeModule;

import contract.QuotationListContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuoSubscribeListFragment extends BaseFragment<QuotationListPresenter> implements QuotationListContract.View {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.expand_quo_list)
    public ExpandableListView expandableQuoListView;

    @BindView(R.id.rate_up_iv)
    public ImageView rateUpIv;
    @BindView(R.id.rate_down_iv)
    public ImageView rateDownIv;
    @Inject
    public QuotationListPresenter presenter;
    /**
     * Latest list from the presenter, and null until the first load. Sorting never reassigns it,
     * so the click listener looks up groups in the adapter, which holds the shown order.
     */
    private List<CommodityPriceBean> commodities;
    /**
     * Load-order copy of the last list, used by resetOrder when the sort is cleared. It is a
     * separate list that is cleared and refilled on each load, so it is never the presenter's list
     * object.
     */
    private List<CommodityPriceBean> originalCommodities = new ArrayList<>();
    private ProductExpandAdapter adapter;

    public static QuoSubscribeListFragment newInstance() {
        return new QuoSubscribeListFragment();
    }

    /**
     * Runs from initData before the first load. The adapter is created only when absent, so a
     * repeat call keeps the existing adapter and its data, while both listeners are set again.
     */
    private void setupViews() {
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        if (adapter == null) {
            adapter = new ProductExpandAdapter(getContext());
            expandableQuoListView.setAdapter(adapter);
            expandableQuoListView.expandGroup(0);
        }

        expandableQuoListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Ignores taps on groups past the loaded list; returning true consumes the click
                // either way.
                if (commodities.size() <= groupPosition) {
                    return true;
                }
                CommodityPriceBean bean = (CommodityPriceBean) adapter.getGroup(groupPosition);
                String contractCode = bean.getContractCode();
                // 打开对应合约的行情详情
                QuotationDetailsActivity.openDetailAtPosition(contractCode, childPosition);

                // Analytics are sent only when the code resolves to a known contract; the detail
                // screen has already been opened regardless.
                ContractBean contract = ContractManager.getInstance().getContract(contractCode);
                if (contract != null) {
                    EventTracker.trackEvent(getContext(), "quote_product_click", "option", contract.getShopName());
                    ActionAnalytics.trackElementClick(
                            "\u5546\u54c1",
                            "product_name",
                            contract.getShopName()
                    );

                    AnalyticsTracker.countEvent(
                            AnalyticsTracker.buildEventName(
                                    contractCode,
                                    childPosition
                            )
                    );
                }
                return true;
            }
        });
    }



    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadQuotationList();
    }

    /**
     * descending true uses sortByDropHigh and false uses sortByDropLow; with no list loaded
     * nothing changes. Only the adapter receives the sorted list, so commodities and
     * originalCommodities keep load order for the next sort or reset.
     */
    public void sortByRate(boolean descending) {
        List<CommodityPriceBean> sorted = null;
        if (commodities != null && commodities.size() != 0) {
            if (descending) {
                sorted = CommoditySortUtils.sortByDropHigh(commodities);
            } else {
                sorted = CommoditySortUtils.sortByDropLow(commodities);
            }
            if (adapter != null) {
                adapter.setProducts(sorted);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Requests a fresh list; the result comes back through showCommodities.
     */
    public void loadData() {
        presenter.loadQuotationList();
    }

    @Override
    public void showCommodities(List<CommodityPriceBean> commodities) {
        this.commodities = commodities;
        // The copy is taken before any sort runs, so resetOrder always returns to the order the
        // presenter sent.
        originalCommodities.clear();
        originalCommodities.addAll(commodities);

        if (adapter != null) {
            adapter.setProducts(commodities);
            adapter.notifyDataSetChanged();
        }

        // A sort the icons show is applied to the new list too.
        if (rateUpIv.isSelected() || rateDownIv.isSelected()) {
            // Up selected passes true (descending); otherwise only down can be selected, which
            // passes false. For example, after a refresh with the down icon lit, the new list is
            // sorted with sortByDropLow.
            sortByRate(rateUpIv.isSelected());
        }

        // Only a pull-to-refresh leaves the layout refreshing, so the first load from initData
        // does not touch the refresh state.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showGuessCommodities(List<GuessCommodityBean> commodities) {

    }

    /**
     * 依赖注入的入口
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module receives this fragment as its view, and inject fills the presenter field that
        // initData and onRefresh call.
        DaggerQuoSubscribeComponent.builder().appComponent(appComponent)
                .quoSubscribeModule(new QuoSubscribeModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ht_quo_sub_list, container, false);
    }

    @OnClick({
            R.id.change_rate_layout
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.change_rate_layout) {

            int dataCount = getCommodityCount();
            // Taps are ignored until a non-empty list has loaded, so the icons never show a sort
            // that has nothing to act on.
            if (dataCount == 0) return;

            if (!rateUpIv.isSelected() && !rateDownIv.isSelected()) {
                rateUpIv.setSelected(true);
                sortByRate(true);

            } else if (rateUpIv.isSelected()) {
                rateUpIv.setSelected(false);
                rateDownIv.setSelected(true);
                sortByRate(false);

            } else if (rateDownIv.isSelected()) {
                rateDownIv.setSelected(false);
                rateUpIv.setSelected(false);
                // Both icons are cleared before the reset, so the next showCommodities does not
                // sort again.
                resetOrder();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupViews();
        loadData();
    }


    /**
     * Hands the adapter a new list rather than originalCommodities itself, which the next load
     * clears and refills.
     */
    public void resetOrder() {
        List<CommodityPriceBean> commodities = new ArrayList<>();
        commodities.addAll(originalCommodities);
        if (adapter != null) {
            adapter.setProducts(commodities);
            adapter.notifyDataSetChanged();
        }
    }

    public int getCommodityCount() {
        // Returns 0 before the first load, when commodities is still null.
        return commodities == null ? 0 : commodities.size();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
