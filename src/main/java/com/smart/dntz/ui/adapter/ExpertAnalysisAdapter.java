/*
 * Lists expert analysis entries, each showing commodity name, title, tips, publish time and, when
 * a follow rate is known, the up and down percentages, plus a place-order button. Tapping the
 * button runs createOrder. If the user is not logged in, it only calls
 * LoginActivity.trackLoginShow. Otherwise it builds create-order params with openDirector 1 and
 * asks the shared MarketStatusManager to check trading time. It then registers a callback on the
 * same manager that casts the returned object back to params and opens PlaceOrderDialog.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import baseadapter.SelectableAdapter;
import baseholder.BaseViewHolder;
import baseholder.ViewHolderAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smart.base.utils.TimeUtils;

import com.smart.dntz.R;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.ExpertAnalysisBean;
import com.smart.dntz.bean.FollowRateBean;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.FollowRateManager;
import com.smart.dntz.manager.MarketStatusManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.dialog.PlaceOrderDialog;

import java.util.List;

public class ExpertAnalysisAdapter extends SelectableAdapter<ExpertAnalysisBean, ExpertAnalysisAdapter.ViewHolder> {

    /**
     * Kept because the market check and the order dialog both need a Context long after
     * construction.
     */
    private Context context;

    public ExpertAnalysisAdapter(Context context, List<ExpertAnalysisBean> items) {
        super(context, items);
        this.context = context;
    }

    public ExpertAnalysisAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private void createOrder(String commodityId) {
        // When logged out the flow stops here, after trackLoginShow is called with a fixed label
        // for this entry point; no params are built.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.trackLoginShow("\u8d44\u8baf-\u4e13\u5bb6\u89e3\u8bfb");
            return;
        }

        // openDirector 1 is the same value FastTradeAdapter sends for its buy-rise button.
        CreateOrderDialogParams params = CreateOrderDialogParams.builder(commodityId)
                .option(CreateOrderDialogParams.Option.CREATE_ORDER)
                .openDirector(1)
                .build();

        MarketStatusManager marketStatusManager = MarketStatusManager.getInstance();
        // The params go into checkTradeTime and come back through the callback set on the same
        // singleton just below.
        marketStatusManager.checkTradeTime(commodityId, MarketStatusOption.CREATE_ORDER, params, context);
        marketStatusManager.setCallback((option, object) -> {
            // The option argument is passed along but showOrderDialog does not read it.
            showOrderDialog(option, object);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpertAnalysisBean expertAnalysisBean = getItem(position);

        holder.mCommodityNameTv.setText(expertAnalysisBean.getCommodityName());
        holder.mTitleTv.setText(expertAnalysisBean.getTitle());
        holder.mTipsTv.setText(expertAnalysisBean.getTips());

        // A null result means no rate is held for this commodity, and then both percent views are
        // hidden with GONE.
        FollowRateBean followRateBean = FollowRateManager.getInstance().getFollowRate(expertAnalysisBean.getCommodityId());
        if (followRateBean != null) {
            holder.mUpPercentTv.setVisibility(View.VISIBLE);
            holder.mDownPercentTv.setVisibility(View.VISIBLE);

            // ConfigManager.isSupported picks one of two string pairs, and both pairs format the
            // same up and down percent values.
            if (ConfigManager.getInstance().isSupported()) {
                holder.mUpPercentTv.setText(holder.itemView.getContext().getString(R.string.user_by_up_percent, followRateBean.getUpPercent()));
                holder.mDownPercentTv.setText(holder.itemView.getContext().getString(R.string.user_by_down_percent, followRateBean.getDownPercent()));
            } else {
                holder.mUpPercentTv.setText(holder.itemView.getContext().getString(R.string.user_by_up_percent_b, followRateBean.getUpPercent()));
                holder.mDownPercentTv.setText(holder.itemView.getContext().getString(R.string.user_by_down_percent_b, followRateBean.getDownPercent()));
            }
        } else {
            holder.mUpPercentTv.setVisibility(View.GONE);
            holder.mDownPercentTv.setVisibility(View.GONE);
        }

        // The published_in label is joined directly to the text TimeUtils.formatTime gives for the
        // bean's time.
        holder.mTimeTv.setText(holder.itemView.getContext().getString(R.string.published_in) + TimeUtils.formatTime(expertAnalysisBean.getTime()));

        // Rebinding a recycled holder replaces this listener, so a tap always targets the bean now
        // at this position.
        holder.mPlaceOrderTv.setOnClickListener((v) -> onPlaceOrderClick(expertAnalysisBean, v));
    }

    private void showOrderDialog(MarketStatusOption option, Object object) {
        // The cast assumes the callback hands back the CreateOrderDialogParams that createOrder
        // passed to checkTradeTime.
        CreateOrderDialogParams params = (CreateOrderDialogParams) object;
        PlaceOrderDialog.show(context, params);
    }

    private void onPlaceOrderClick(ExpertAnalysisBean expertAnalysisBean, View view) {
        createOrder(expertAnalysisBean.getCommodityId());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_expert_analysis, parent, false);

        // getAdapter comes from the base adapter and is handed to BaseViewHolder with the view.
        return new ViewHolder(itemView, getAdapter());
    }

    /**
     * Static, so a holder reaches its adapter only through the ViewHolderAdapter given to its
     * constructor.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_commodity_name)
        public TextView mCommodityNameTv;

        @BindView(R.id.tv_title)
        public TextView mTitleTv;

        @BindView(R.id.tv_tips)
        public TextView mTipsTv;

        @BindView(R.id.tv_up_percent)
        public TextView mUpPercentTv;

        @BindView(R.id.tv_down_percent)
        public TextView mDownPercentTv;

        @BindView(R.id.tv_time)
        public TextView mTimeTv;

        @BindView(R.id.tv_place_order)
        public TextView mPlaceOrderTv;

        public ViewHolder(View itemView, ViewHolderAdapter adapter) {
            super(itemView, adapter);

            ButterKnife.bind(this, itemView);
        }
    }
}
