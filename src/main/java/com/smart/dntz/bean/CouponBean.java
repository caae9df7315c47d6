package com.smart.dntz.bean;

/**
 * A coupon of the user.
 */
public class CouponBean {
}
