/*
 * The four default stop-profit/stop-loss limits, two for coupon positions and two for cash
 * positions, kept as Strings. Any numeric use needs parsing, such as new
 * BigDecimal(getCashLossLowerLimit()), which throws on null or on non-numeric text.
 */
package com.smart.dntz.bean;

/**
 * The default stop-profit/stop-loss limits (front config profit_loss_limit).
 */
public class DefaultPointLimitBean {
    private String couponLossUpLimit;
    private String couponProfitUpLimit;
    private String cashProfitLowerLimit;
    private String cashLossLowerLimit;

    public String getCouponLossUpLimit() {
        return couponLossUpLimit;
    }

    public String getCouponProfitUpLimit() {
        return couponProfitUpLimit;
    }

    public String getCashProfitLowerLimit() {
        return cashProfitLowerLimit;
    }

    public String getCashLossLowerLimit() {
        return cashLossLowerLimit;
    }
}
