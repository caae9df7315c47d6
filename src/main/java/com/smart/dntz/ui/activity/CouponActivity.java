/*
 * Supplies TabsActivity with a title and three tabs; ARouter opens the page by its path.
 */
package com.smart.dntz.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.smart.dntz.R;
import com.smart.dntz.ui.fragment.CouponListFragment;
import com.smart.dntz.ui.fragment.DiscountCouponFragment;

/**
 * 优惠券: the available coupons, the expired ones and the discount (activity) coupons.
 */
@Route(path = "/coupon/list", extras = 1)
public class CouponActivity extends TabsActivity {

    public static void start() {
        // The path built here must match the @Route path on this class, or navigation finds no
        // page.
        ARouter.getInstance().build("/coupon/list").navigation();
    }

    @Override
    int titleRes() {
        return R.string.mine_coupon;
    }

    @Override
    int[] tabTitles() {
        return new int[]{R.string.mine_coupon_available, R.string.mine_coupon_expired, R.string.mine_coupon_discount};
    }

    @Override
    Fragment createPage(int tab) {
        // Tab 2 is the discount list. Tabs 0 and 1 share CouponListFragment, with true for
        // available (tab 0) and false for expired (tab 1).
        return tab == 2 ? new DiscountCouponFragment() : CouponListFragment.newInstance(tab == 0);
    }
}
