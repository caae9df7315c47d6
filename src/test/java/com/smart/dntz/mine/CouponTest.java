package com.smart.dntz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.ui.activity.CouponActivity;

import org.junit.Test;

/** Available coupons (receiving one), expired ones and the discount coupons, each a tab of CouponActivity. */
public class CouponTest extends MineTestBase {
    @Test
    public void availableAndExpiredCouponsAndReceivingOne() throws Exception {
        logIn();
        CouponActivity coupons = open(CouponActivity.class);
        RecyclerView available = tab(coupons, 0, 2);
        // The first available coupon is already held, so its action is to use it.
        assertEquals("去使用", text(row(available, 0), R.id.tv_action));
        assertEquals("首充20元券", text(row(available, 1), R.id.tv_name));
        assertEquals("领取", text(row(available, 1), R.id.tv_action));
        click(row(available, 1).findViewById(R.id.tv_action));
        await(() -> "领取成功".equals(toast()));
        await(() -> "去使用".equals(text(row(available, 1), R.id.tv_action)));
        assertFalse(state().coupons.get(1).canReceive);

        RecyclerView expired = tab(coupons, 1, 1);
        assertEquals("5元代金券", text(row(expired, 0), R.id.tv_name));
        assertEquals("已过期", text(row(expired, 0), R.id.tv_action));
        // An expired coupon's action label is shown but cannot be tapped.
        assertFalse(row(expired, 0).findViewById(R.id.tv_action).isEnabled());
    }

    @Test
    public void discountCouponsAreListed() throws Exception {
        logIn();
        RecyclerView discount = tab(open(CouponActivity.class), 2, 1);
        assertEquals("交易8折券", text(row(discount, 0), R.id.tv_coupon_name));
        assertEquals("8", text(row(discount, 0), R.id.tv_discount));
    }
}
