/*
 * Binds a master's followable order and handles two taps: tapping the whole row opens the master's
 * home page through MasterInfoActivity, and tapping the follow control hands the current order to
 * FollowOrderManager. setOrder stores the order and fills the avatar, nickname, direction text,
 * profit or loss, and follower count. The row tap does nothing until an order has been set.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.manager.FollowOrderManager;
import com.smart.dntz.ui.activity.MasterInfoActivity;

/**
 * A master's order others can follow: master, commodity and direction, profit, followers; a tap
 * opens the master's page.
 */
public class NewFollowOrderView extends LinearLayout {
    private final ImageView avatarIv;
    private final TextView nameTv;
    private final TextView commodityTv;
    private final TextView profitTv;
    private final TextView followNumTv;
    /**
     * Order last set by setOrder; it is read when a click happens, not when the listener is
     * registered, so a reused row acts on its newest order.
     */
    private FollowOrderBean order;

    public NewFollowOrderView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_new_follow_order, this, true);
        avatarIv = findViewById(R.id.iv_avatar);
        nameTv = findViewById(R.id.tv_nick_name);
        commodityTv = findViewById(R.id.tv_commodity_name);
        profitTv = findViewById(R.id.tv_profit);
        followNumTv = findViewById(R.id.tv_follow_num);
        setOnClickListener(v -> {
            if (order != null) {
                // The master is identified by the order's user id.
                MasterInfoActivity.launchMasterHome(order.getUserId());
            }
        });
        // the find tab's follow: copies the order into the user's positions
        findViewById(R.id.tv_follow).setOnClickListener(v -> FollowOrderManager.follow(getContext(), order));
    }

    public void setOrder(FollowOrderBean order) {
        this.order = order;
        Glide.with(this).load(order.getProfilePhoto()).error(R.mipmap.icon_avatar_default).circleCrop().into(avatarIv);
        nameTv.setText(order.getNickname());
        // An open direction of 1 selects the buy-rise text; every other value selects buy-fall.
        commodityTv.setText(getContext().getString(order.getOpenDirector() == 1 ? R.string.order_buy_rise : R.string.order_buy_fall,
                order.getCommodityName()));
        // A positive amount uses the profit format, and zero or a negative amount uses the loss
        // format. In both cases the number is printed as it is, with no "+" added.
        profitTv.setText(getContext().getString(order.getGainMoney().signum() > 0 ? R.string.order_profit : R.string.order_loss,
                order.getGainMoney().toPlainString()));
        followNumTv.setText(getContext().getString(R.string.follow_num, order.getFollowNum()));
    }
}
