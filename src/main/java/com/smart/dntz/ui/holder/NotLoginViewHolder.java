/*
 * Home-list row for a logged-out user. It shows the registration coupon total, and tapping its
 * image calls LoginActivity.trackLoginShow with a fixed source label.
 */
package com.smart.dntz.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.ThreeNewRegisterCouponBean;
import com.smart.dntz.ui.activity.LoginActivity;

public class NotLoginViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;

    @BindView(R.id.iv_register_or_login)
    public ImageView ivRegisterOrLogin;

    public NotLoginViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        ivRegisterOrLogin.setOnClickListener(v -> onLoginClick(v));
    }

    /**
     * The tapped view is not used; only the fixed label is passed on.
     */
    private static void onLoginClick(View v) {
        LoginActivity.trackLoginShow("首页-顶部-未登录");
    }

    public void setCouponData(ThreeNewRegisterCouponBean bean) {
        // A null bean leaves the previous text. Otherwise the total is printed followed by a fixed
        // suffix, so a total of 88 shows 88 and then the suffix.
        if (bean == null) {
            return;
        }
        tvCouponMoney.setText(bean.getTotalCoupon() + "元注册礼包");
    }
}
