package com.smart.dntz.bean;

/**
 * The fee of a withdrawal.
 */
public class WithdrawFeeBean {
}
