package com.smart.dntz.ui.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.BaseDialog;
import com.smart.dntz.R;
import com.smart.dntz.bean.CouponBean;
import com.smart.dntz.bean.ThreeNewRegisterCouponBean;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.ui.activity.LoginActivity;

import event.UserCouponDialogDismissEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The new-user coupon offer: the coupon given, or the registration package's total; "receive"
 * sends a guest to login.
 * Closing it posts UserCouponDialogDismissEvent.
 */
public class NewUserCouponDialog extends BaseDialog {
    public static final String TAG = "NewUserCouponDialog";
    private CouponBean coupon;

    /** coupon: a coupon just granted to the user, or null for the registration package. */
    public static void show(CouponBean coupon, FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            NewUserCouponDialog dialog = new NewUserCouponDialog();
            dialog.coupon = coupon;
            dialog.show(fragmentManager, TAG);
        }
    }

    /** A granted coupon not yet activated: offered as the same dialog. */
    public static void showNotActive(CouponBean coupon, FragmentManager fragmentManager) {
        show(coupon, fragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_coupon;
    }

    @Override
    public void initView() {
        ThreeNewRegisterCouponBean coupons = ConfigManager.getInstance().getNewRegisterCoupon();
        TextView moneyTv = requireView().findViewById(R.id.tv_coupon_money);
        moneyTv.setText(getString(R.string.new_user_coupon_money, coupon != null ? coupon.getAmount().toPlainString()
                : String.valueOf(coupons == null ? 0 : coupons.getTotalCoupon())));
        requireView().findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        requireView().findViewById(R.id.tv_receive).setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.trackLoginShow("新人优惠券弹窗");
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new UserCouponDialogDismissEvent());
    }
}
