/*
 * Binds one gain-square row from a GainSquareBean: the avatar, the nickname, a direction string
 * that includes the commodity name, the profit and the close time. The layout is inflated once in
 * the constructor, and setGain can be called again for reuse.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.smart.base.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.GainSquareBean;

/**
 * One closed, profitable order of the gain square: who, which commodity and direction, the profit.
 */
public class GainSquareOrderView extends LinearLayout {
    private final ImageView avatarIv;
    private final TextView nameTv;
    private final TextView commodityTv;
    private final TextView profitTv;
    private final TextView timeTv;

    public GainSquareOrderView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_gain_square_order, this, true);
        avatarIv = findViewById(R.id.iv_avatar);
        nameTv = findViewById(R.id.tv_nick_name);
        commodityTv = findViewById(R.id.tv_commodity_name);
        profitTv = findViewById(R.id.tv_profit);
        timeTv = findViewById(R.id.tv_time);
    }

    public void setGain(GainSquareBean gain) {
        // Glide loads the avatar cropped to a circle and shows the default avatar when the load
        // fails.
        Glide.with(this).load(gain.getProfilePhoto()).error(R.mipmap.icon_avatar_default).circleCrop().into(avatarIv);
        nameTv.setText(gain.getNickname());
        // An open direction of 1 selects the buy-rise text; every other value selects buy-fall.
        commodityTv.setText(getContext().getString(gain.getOpenDirector() == 1 ? R.string.order_buy_rise : R.string.order_buy_fall,
                gain.getCommodityName()));
        // toPlainString keeps the amount out of exponent notation before it fills the profit
        // format.
        profitTv.setText(getContext().getString(R.string.order_profit, gain.getGainMoney().toPlainString()));
        timeTv.setText(TimeUtils.formatTime(gain.getCloseTime()));
    }
}
