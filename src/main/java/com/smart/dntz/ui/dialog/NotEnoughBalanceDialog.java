/*
 * Offers the user a recharge, filling its text from two config objects held by ConfigManager: the
 * first recharge award's gift text and the third new-register coupon. initView runs showGiftAward
 * and then showThirdCoupon. Each reads its config and, when data is missing, either leaves the
 * layout's default text or hides the second row. The waive button dismisses the dialog, while the
 * recharge button opens RechargeActivity and logs an event without dismissing.
 */
package com.smart.dntz.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseDialog;
import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.ThreeNewRegisterCouponBean;
import com.smart.dntz.bean.ThreeRechargeAwardsBean;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.ui.activity.RechargeActivity;

public class NotEnoughBalanceDialog extends BaseDialog {

    @BindView(R.id.tv_get_welfare_monkey)
    public TextView tvGetWelfareMonkey;
    @BindView(R.id.layout_get_welfare_monkey_two)
    public ConstraintLayout layoutGetWelfareMonkeyTwo;
    @BindView(R.id.tv_get_welfare_monkey_two)
    public TextView tvGetWelfareMonkeyTwo;
    @BindView(R.id.tv_get_welfare_coupon)
    public TextView tvGetWelfareCoupon;

    /**
     * Builds a new instance with no arguments and shows it tagged with the class name; all content
     * comes from ConfigManager when initView runs.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        NotEnoughBalanceDialog notEnoughBalanceDialog = new NotEnoughBalanceDialog();
        notEnoughBalanceDialog.show(fragmentManager, NotEnoughBalanceDialog.class.getName());
    }

    @Override
    public void initView() {
        showGiftAward();
        showThirdCoupon();
    }

    private void showGiftAward() {
        ThreeRechargeAwardsBean threeRechargeAwardsBean = ConfigManager.getInstance().getRechargeAwards();
        // With no award config or no first award, tvGetWelfareMonkey keeps whatever text the
        // layout gives it.
        if (threeRechargeAwardsBean == null || threeRechargeAwardsBean.getFirstAward() == null) {
            return;
        }
        ThreeRechargeAwardsBean.AwardBean threeRechargeAwardBean = threeRechargeAwardsBean.getFirstAward();
        // An empty or null gift string also leaves the layout text unchanged.
        if (!TextUtils.isEmpty(threeRechargeAwardBean.getGift())) {
            tvGetWelfareMonkey.setText(threeRechargeAwardBean.getGift());
        }
    }

    private void showThirdCoupon() {
        ThreeNewRegisterCouponBean threeNewRegisterCouponBean = ConfigManager.getInstance().getNewRegisterCoupon();
        // Without coupon config the whole second row is hidden, so neither coupon text view is
        // shown.
        if (threeNewRegisterCouponBean == null || threeNewRegisterCouponBean.getThirdCoupon() == null) {
            layoutGetWelfareMonkeyTwo.setVisibility(View.GONE);
            return;
        }
        ThreeNewRegisterCouponBean.CouponInfo couponInfo = threeNewRegisterCouponBean.getThirdCoupon();
        // A coupon with an empty amount is treated the same as no coupon.
        if (TextUtils.isEmpty(couponInfo.getShowAmount())) {
            layoutGetWelfareMonkeyTwo.setVisibility(View.GONE);
        } else {
            layoutGetWelfareMonkeyTwo.setVisibility(View.VISIBLE);
            tvGetWelfareMonkeyTwo.setText(couponInfo.getShowAmount());
            // Builds amount, 元, optional name, 代金券; for example amount "10" with name "X" gives
            // "10元X代金券", and a null or empty name gives "10元代金券".
            tvGetWelfareCoupon.setText(couponInfo.getShowAmount()
                    + "元"
                    + (TextUtils.isEmpty(couponInfo.getCouponName()) ? "" : couponInfo.getCouponName())
                    + "代金券");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_not_enough_balance;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.recharge_now_tv, R.id.waive_benefits_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.waive_benefits_tv:
                dismiss();
                break;
            case R.id.recharge_now_tv:
                // The dialog is not dismissed here, so it is still shown when the user returns
                // from RechargeActivity.
                RechargeActivity.launch();
                EventTracker.trackEvent(getContext(), "create_order_not_enough_recharge_click");
                break;
        }
    }
}
