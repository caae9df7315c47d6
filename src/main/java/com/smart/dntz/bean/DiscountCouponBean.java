package com.smart.dntz.bean;

/**
 * A discount coupon.
 */
public class DiscountCouponBean {
}
