/*
 * Lists the entries of the "mine" page function area, each drawn from its MineFunctionType's icon
 * and name resources plus a description and an optional label badge. The adapter is the click
 * listener for its own holders: onItemClick opens the screen or page for the tapped type, then
 * logs a mine_function_click event named after that type. updateDescribe and updateLabel change
 * one bean in place and redraw only that row, so other code can refresh a value without rebuilding
 * the list.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import baseadapter.BaseListAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.analyse.AnalyticsTracker;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.MineFunctionBean;
import com.smart.dntz.constant.MineFunctionType;
import com.smart.dntz.manager.JumpManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.activity.CouponActivity;
import com.smart.dntz.ui.activity.FlowRecordActivity;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.activity.NameCertificationActivity;
import com.smart.dntz.ui.activity.WithdrawActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data list and the inflater come from BaseListAdapter, through getItem, getItems and
 * getLayoutInflater.
 */
public class MineFunctionAdapter extends BaseListAdapter<MineFunctionBean, MineFunctionAdapter.ViewHolder> implements OnItemClickListener {

    public MineFunctionAdapter(Context context, List<? extends MineFunctionBean> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineFunctionBean mineFunctionBean = getItem(position);
        holder.mIconIv.setImageResource(mineFunctionBean.getMineFunctionType().getIconResId());
        holder.mFunctionNameTv.setText(mineFunctionBean.getMineFunctionType().getNameResId());
        // An empty or null description shows "--", so the row never displays blank text.
        holder.mDescribeTv.setText(!TextUtils.isEmpty(mineFunctionBean.getDescribe()) ? mineFunctionBean.getDescribe() : "--");
        // Uses GONE rather than INVISIBLE, so a hidden label takes up no space in the row.
        holder.mLabelTv.setVisibility(mineFunctionBean.isLabel() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Types without a case here fall through to default and open nothing, but they are still
        // logged below.
        switch (getItem(position).getMineFunctionType()) {
            case TASK_CENTER:
                // 任务中心
                JumpManager.openDeepLink(NetWorkManager.UrlPaths.taskCenterDeepLink);
                break;
            case POINTS_MALL:
                // 积分商城
                if (UserManager.getInstance().isLogin()) {
                    AgentWebActivity.start(NetWorkManager.UrlPaths.couponMallUrl, null);
                } else {
                    LoginActivity.trackLoginShow("我的-功能-积分商城");
                }

                break;
            case COUPON:
                // 我的卡券
                CouponActivity.start();

                break;
            case BANK_CARD:
                // 银行卡
                NameCertificationActivity.launch();
                //行为埋点-功能区-银行卡
                ActionAnalytics.trackElementClick("功能区");

                break;
            case BALANCE_WITHDRAWAL:
                // 余额提现
                WithdrawActivity.start();

                break;
            case FLOW_RECORD:
                // 流水单
                FlowRecordActivity.start();

                // 银行卡提现流水埋点
                AnalyticsTracker.countEvent("list_withdraw_record_times");
                break;
            default:
                break;
        }
        // Runs after the switch for every tapped type, including logged-out taps that opened
        // nothing.
        Map<String, String> params = new HashMap<String, String>() {{
        }};
        // The event carries the localised display name, resolved through the tapped view's
        // context, not the enum constant.
        params.put("name", v.getContext().getString(getItem(position).getMineFunctionType().getNameResId()));
        EventTracker.trackEvent(v.getContext(), "mine_function_click", params);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_mine_function, parent, false);
        // Passing this adapter makes each holder report its clicks to onItemClick above.
        return new ViewHolder(view, this);
    }

    /**
     * Only the first bean whose type matches is changed; if no bean matches or no list is set,
     * nothing happens.
     */
    public void updateDescribe(MineFunctionType mineFunctionType, String describe) {
        if (getItems() == null) {
            return;
        }
        for (MineFunctionBean mineFunctionBean : getItems()) {
            if (mineFunctionBean.getMineFunctionType() == mineFunctionType) {
                mineFunctionBean.setDescribe(describe);
                // indexOf gives the row to redraw, so only that item rebinds and picks up the new
                // text through onBindViewHolder.
                notifyItemChanged(getItems().indexOf(mineFunctionBean));
                break;
            }
        }
    }

    /**
     * Uses the same lookup as updateDescribe, but sets the label flag, which onBindViewHolder
     * turns into the badge's visibility.
     */
    public void updateLabel(MineFunctionType mineFunctionType, boolean label) {
        if (getItems() == null) {
            return;
        }
        for (MineFunctionBean mineFunctionBean : getItems()) {
            if (mineFunctionBean.getMineFunctionType() == mineFunctionType) {
                mineFunctionBean.setLabel(label);
                notifyItemChanged(getItems().indexOf(mineFunctionBean));
                break;
            }
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIconIv;
        @BindView(R.id.tv_function_name)
        public TextView mFunctionNameTv;
        @BindView(R.id.tv_describe)
        public TextView mDescribeTv;
        @BindView(R.id.tv_label)
        public TextView mLabelTv;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

}
