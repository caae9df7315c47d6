/*
 * Holds three new-user coupons, each a CouponInfo with a name and a show amount stored as text.
 * getTotalCoupon passes each coupon through amount, which turns the text into an int. amount maps
 * a null coupon, a null amount or unparseable text to 0, so one bad coupon lowers the total
 * instead of failing the call.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * The three new-user coupons (/app/general/threeNewRegisterCoupon).
 */
public class ThreeNewRegisterCouponBean {
    private CouponInfo firstCoupon;
    private CouponInfo secondCoupon;
    private CouponInfo thirdCoupon;

    public CouponInfo getFirstCoupon() {
        return firstCoupon;
    }

    public void setFirstCoupon(CouponInfo firstCoupon) {
        this.firstCoupon = firstCoupon;
    }

    public CouponInfo getSecondCoupon() {
        return secondCoupon;
    }

    public void setSecondCoupon(CouponInfo secondCoupon) {
        this.secondCoupon = secondCoupon;
    }

    public CouponInfo getThirdCoupon() {
        return thirdCoupon;
    }

    public void setThirdCoupon(CouponInfo thirdCoupon) {
        this.thirdCoupon = thirdCoupon;
    }

    /**
     * The sum of the three show amounts, e.g. 120 + 240 + 288 = 648; a missing or bad amount counts 0.
     */
    public int getTotalCoupon() {
        return amount(firstCoupon) + amount(secondCoupon) + amount(thirdCoupon);
    }

    /**
     * Parses through BigDecimal rather than Integer.parseInt, so decimal text is accepted.
     * intValue then drops the fraction toward zero: "88.5" gives 88.
     */
    private static int amount(CouponInfo coupon) {
        if (coupon == null || coupon.showAmount == null) {
            return 0;
        }
        try {
            // trim lets padded text like " 120 " parse as 120. Text such as "abc" or "" makes the
            // BigDecimal constructor throw NumberFormatException, which the catch below turns into
            // 0.
            return new BigDecimal(coupon.showAmount.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * showAmount is free text. The outer class reads the private field directly in amount(), which
     * Java allows for a nested class.
     */
    public static class CouponInfo {
        private String couponName;
        private String showAmount;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getShowAmount() {
            return showAmount;
        }

        public void setShowAmount(String showAmount) {
            this.showAmount = showAmount;
        }
    }
}
