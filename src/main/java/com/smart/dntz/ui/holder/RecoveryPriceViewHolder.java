/*
 * Home-list row with two tabs that each pick a contract code, a label showing the chosen
 * contract's latest price, and a horizontal paged list of product cards limited to those same two
 * codes. The price is first read from PriceManager by refreshPrice and is then updated by
 * PriceChangeEvent messages from the default EventBus, delivered on the main thread. The holder
 * registers with EventBus in its constructor and stays registered until unregisterEvents is
 * called. currentContractCode and currentPrice are the state shared by the tab clicks,
 * refreshPrice and the event handler.
 */
package com.smart.dntz.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.PriceChangeEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smart.chart.util.DisplayUtil;
import cn.smart.base.utils.DensityUtil;
import cn.smart.quotation.bean.CommodityPriceBean;
import cn.smart.quotation.bean.IPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.AnalyticsTracker;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.manager.PriceManager;
import com.smart.dntz.ui.activity.QuotationDetailsActivity;
import com.smart.dntz.ui.adapter.HomeCommodityAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecoveryPriceViewHolder extends RecyclerView.ViewHolder {

    /**
     * The two codes this row works with. The silver code is selected first and is the only one
     * whose price is divided by 1000.
     */
    private String silverContractCode = "100200018";
    private String platinumContractCode = "100200020";

    @BindView(R.id.recycler_view)
    public RecyclerView productRv;

    private HomeCommodityAdapter adapter;

    @BindView(R.id.silver_tv)
    public TextView silverTv;

    @BindView(R.id.platinum_tv)
    public TextView platinumTv;

    @BindView(R.id.latest_price_tv)
    public TextView latestPriceTv;

    /**
     * Code of the selected tab, first set to the silver code in setupViews.
     */
    public String currentContractCode;
    /**
     * Last price seen for the selected contract, used to skip a redraw when an event repeats it.
     */
    public IPriceBean currentPrice;

    public RecoveryPriceViewHolder(@NonNull View itemView) {
        super(itemView);
        EventBus.getDefault().register(this);

        ButterKnife.bind(this, itemView);
        setupViews();
    }

    private void setupViews() {
        // Silver starts selected and its tab is made non-clickable, so tapping the selected tab
        // again does nothing.
        currentContractCode = silverContractCode;
        refreshPrice();
        silverTv.setSelected(true);
        platinumTv.setSelected(false);
        silverTv.setClickable(false);
        platinumTv.setClickable(true);
        productRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes a fling settle on one card at a time.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(productRv);
        adapter = new HomeCommodityAdapter();
        // Each card is half of the screen width minus 30 dp. If 30 dp is 90 px, a 1080 px screen
        // gives (1080 - 90) / 2 = 495 px.
        int width = (DisplayUtil.getScreenWidth(itemView.getContext()) - DensityUtil.dp2px(30.0F)) / 2;
        adapter.setItemWidth(width);
        productRv.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> onProductClick(v, position));
    }

    private void onProductClick(View v, int position) {
        // position indexes the adapter's filtered list, which holds only the two kept contracts.
        CommodityPriceBean bean = adapter.getCommodities().get(position);
        QuotationDetailsActivity.openDetail(bean.getContractCode());
        EventTracker.trackEvent(itemView.getContext(), "index_collection_click", "name", bean.getContractName());
        AnalyticsTracker.countEvent(AnalyticsTracker.buildEventName(bean.getContractCode()));
        ActionAnalytics.trackElementClick("商品", "product_name", bean.getContractName());
    }

    public void setProducts(List<? extends CommodityPriceBean> products) {
        List<CommodityPriceBean> filterContracts = new ArrayList<>();
        // Keeps only products whose code equals one of the two codes, in input order. Five
        // products with one of each code give two cards, and a product with a null code fails both
        // checks and is dropped.
        for(CommodityPriceBean bean : products){
            if(silverContractCode.equals(bean.getContractCode()) || platinumContractCode.equals(bean.getContractCode())){
                filterContracts.add(bean);
            }
        }
        adapter.setCommodities(filterContracts);
        adapter.notifyDataSetChanged();
    }

    public void refreshPrice() {
        IPriceBean bean = PriceManager.getInstance().getPrice(currentContractCode);
        // When PriceManager has no price yet, no price shows until the contract's first one.
        currentPrice = bean;
        // Clearing the text is needed because showLatestPrice returns early on null, which would
        // otherwise leave the previous contract's price showing after a tab switch.
        if (bean == null) {
            latestPriceTv.setText(null);
        }
        showLatestPrice(currentPrice);
    }

    public void unregisterEvents() {
        // The check makes a second call do nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showLatestPrice(@Nullable IPriceBean priceBean) {
        if (priceBean == null) {
            return;
        }

        // The label is skipped if it is not bound.
        if (latestPriceTv != null) {
            if (currentContractCode == silverContractCode) {
                // The silver price is divided by 1000, so 5123.4 becomes 5.1234. Division by 1000
                // always ends, so BigDecimal.divide does not throw here, and toPlainString avoids
                // exponent form. Other contracts use getLatestPriceDisplay as given.
                latestPriceTv.setText(priceBean.getLatestPrice().divide(BigDecimal.valueOf(1000)).toPlainString());
            } else {
                latestPriceTv.setText(priceBean.getLatestPriceDisplay());
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {

        // Events are ignored while no contract is selected.
        if (currentContractCode == null) {
            return;
        }

        IPriceBean bean = event.getPriceBean();
        // Events for the contract that is not selected are ignored.
        if (currentContractCode.equals(bean.getContractCode())) {
            // The label is redrawn only if no price was stored or the price differs.
            // BigDecimal.equals also compares scale, so 1.50 after 1.5 counts as a change. In both
            // branches the newest bean is stored.
            if (currentPrice == null || !bean.getLatestPrice().equals(currentPrice.getLatestPrice())) {
                currentPrice = bean;
                showLatestPrice(bean);
            } else {
                currentPrice = bean;
            }
        }
    }

    @OnClick({R.id.silver_tv, R.id.platinum_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each branch makes the chosen tab selected and non-clickable and the other tab clickable
        // and unselected, then reloads the price for the new code.
        if (id == R.id.platinum_tv) {
            silverTv.setClickable(true);
            platinumTv.setClickable(false);
            currentContractCode = platinumContractCode;
            silverTv.setSelected(false);
            platinumTv.setSelected(true);
            refreshPrice();
        } else if (id == R.id.silver_tv) {
            silverTv.setClickable(false);
            platinumTv.setClickable(true);
            currentContractCode = silverContractCode;
            silverTv.setSelected(true);
            platinumTv.setSelected(false);
            refreshPrice();
        }
    }

}
