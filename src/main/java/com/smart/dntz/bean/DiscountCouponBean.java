package com.smart.dntz.bean;

/**
 * A discount (activity) coupon; it has a coupon's fields.
 */
public class DiscountCouponBean extends CouponBean {
}
