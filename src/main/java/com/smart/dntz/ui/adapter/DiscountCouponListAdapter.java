/*
 * Lists coupons as rows showing the amount, name, use condition and expiry date, with an optional
 * tick box for picking one coupon. Selection is passive: tapping a row only hands the coupon to
 * the registered OnCouponClickListener, and the owner then calls setChecked, which stores the
 * coupon and rebinds every row. Without a listener the tick boxes are hidden and taps do nothing.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.CouponBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DiscountCouponListAdapter extends BaseRecyclerAdapter<CouponBean, DiscountCouponListAdapter.ViewHolder> {
    /**
     * Stays null until setOnCouponClickListener is called, and bind reads it to decide whether the
     * tick boxes show.
     */
    private OnCouponClickListener couponClickListener;
    /**
     * Compared by reference in bind, so only the very instance held in the list gets ticked; an
     * equal copy leaves every box clear.
     */
    private CouponBean checked;

    public DiscountCouponListAdapter(Context context) {
        super(context);
    }

    public DiscountCouponListAdapter(Context context, List<? extends CouponBean> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_discount_coupon_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponBean couponBean = getItem(position);
        // All display and click wiring lives in ViewHolder.bind, which reads the adapter's
        // listener and checked coupon.
        holder.bind(couponBean);
    }

    /** Hears a tapped coupon row. */
    public interface OnCouponClickListener {
        void onCouponClick(CouponBean coupon);
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        couponClickListener = listener;
    }

    /** The coupon whose box is ticked (null: none); redraws the rows. */
    public void setChecked(CouponBean coupon) {
        checked = coupon;
        // A full rebind is used because the previously ticked row must be cleared as well as the
        // new one drawn, and nothing records which row that was.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_discount)
        public TextView tvDiscount;
        @BindView(R.id.tv_coupon_desc)
        public TextView tvCouponDesc;
        @BindView(R.id.tv_coupon_name)
        public TextView tvCouponName;
        @BindView(R.id.tv_coupon_time)
        public TextView tvCouponTime;
        @BindView(R.id.tv_fold)
        public TextView tvFold;
        @BindView(R.id.cb_coupon)
        public CheckBox cbCoupon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CouponBean couponBean) {
            // stripTrailingZeros followed by toPlainString turns 10.00 into "10" rather than
            // "1E+1", and 5.50 into "5.5". A null amount shows an empty string.
            tvDiscount.setText(couponBean.getAmount() == null ? "" : couponBean.getAmount().stripTrailingZeros().toPlainString());
            tvCouponName.setText(couponBean.getCouponName());
            tvCouponDesc.setText(couponBean.getUseCondition());
            // getExpireTime is taken as epoch milliseconds and formatted as year-month-day in the
            // device's default time zone, with a new formatter for each bind.
            tvCouponTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(couponBean.getExpireTime())));
            // Hidden with GONE so a row without a listener leaves no space for the box.
            cbCoupon.setVisibility(couponClickListener == null ? View.GONE : View.VISIBLE);
            // Reference equality, so no box is ticked while checked is null.
            cbCoupon.setChecked(couponBean == checked);
            // The listener is read when the row is clicked, not when it is bound, so one set after
            // binding still gets the tap. Each bind replaces the click handler with one that
            // captures this row's coupon.
            itemView.setOnClickListener(v -> {
                if (couponClickListener != null) {
                    couponClickListener.onCouponClick(couponBean);
                }
            });
        }
    }
}
