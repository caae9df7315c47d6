/*
 * Adapter for a coupon list whose tab, available or expired, is fixed by isAvailable at
 * construction. onBindViewHolder formats each row and picks the action label from isAvailable and
 * the coupon's isCanReceive. Taps go to an optional OnCouponClickListener as onReceive or onUse,
 * with the coupon's id.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;

import com.smart.dntz.R;
import com.smart.dntz.bean.CouponBean;

import java.util.List;

/**
 * The user's coupons. An available one offers "receive" until received, then "use"; an expired one
 * offers nothing.
 */
public class CouponListAdapter extends BaseRecyclerAdapter<CouponBean, CouponListAdapter.ViewHolder> {
    /**
     * Applies to every row, so one adapter never mixes available and expired coupons.
     */
    private final boolean isAvailable;
    /**
     * May be null; taps are then ignored.
     */
    private OnCouponClickListener onCouponClickListener;

    public interface OnCouponClickListener {
        void onUse(Integer couponId);

        void onReceive(Integer couponId);
    }

    public CouponListAdapter(Context context, List<CouponBean> list, boolean isAvailable) {
        super(context, list);
        this.isAvailable = isAvailable;
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponBean coupon = getItem(position);
        Context context = holder.itemView.getContext();
        // stripTrailingZeros drops the scale, and toPlainString undoes the exponent this can
        // cause: 10.00 gives "10" rather than "1E+1", and 5.50 gives "5.5".
        holder.amountTv.setText(context.getString(R.string.mine_coupon_amount, coupon.getAmount().stripTrailingZeros().toPlainString()));
        holder.nameTv.setText(coupon.getCouponName());
        holder.conditionTv.setText(coupon.getUseCondition());
        holder.expireTv.setText(context.getString(R.string.mine_coupon_expire, DateFormat.format("yyyy-MM-dd", coupon.getExpireTime())));
        // Expired wins over both other labels; otherwise a receivable coupon shows receive and any
        // other coupon shows use.
        holder.actionTv.setText(!isAvailable ? R.string.mine_coupon_expired
                : coupon.isCanReceive() ? R.string.mine_coupon_receive : R.string.mine_coupon_use);
        // Disabled on the expired list so its rows take no taps.
        holder.actionTv.setEnabled(isAvailable);
        holder.actionTv.setOnClickListener(v -> {
            if (onCouponClickListener == null) {
                return;
            }
            // The choice is made at tap time from the bound coupon and matches the label set
            // above.
            if (coupon.isCanReceive()) {
                onCouponClickListener.onReceive(coupon.getCouponId());
            } else {
                onCouponClickListener.onUse(coupon.getCouponId());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView amountTv;
        final TextView nameTv;
        final TextView conditionTv;
        final TextView expireTv;
        final TextView actionTv;

        ViewHolder(View itemView) {
            super(itemView);
            amountTv = itemView.findViewById(R.id.tv_amount);
            nameTv = itemView.findViewById(R.id.tv_name);
            conditionTv = itemView.findViewById(R.id.tv_condition);
            expireTv = itemView.findViewById(R.id.tv_expire);
            actionTv = itemView.findViewById(R.id.tv_action);
        }
    }
}
