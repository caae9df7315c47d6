/*
 * One coupon of the user: its id, name, amount, use condition and expiry. Only getters are
 * exposed, and DiscountCouponBean reuses all of these fields through inheritance.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A coupon of the user; canReceive while it still has to be received.
 */
public class CouponBean {
    /**
     * Boxed Integer, so an absent id reads as null rather than 0.
     */
    private Integer couponId;
    private String couponName;
    private BigDecimal amount;
    private String useCondition;
    private long expireTime;
    /**
     * A primitive, so it stays false unless the reply sets it.
     */
    private boolean canReceive;

    public Integer getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isCanReceive() {
        return canReceive;
    }
}
