package com.smart.dntz.bean;

/**
 * The result of a recharge request.
 */
public class RechargeResultBean {
}
