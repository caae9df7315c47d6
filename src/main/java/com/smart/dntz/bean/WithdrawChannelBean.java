package com.smart.dntz.bean;

/**
 * A withdrawal channel.
 */
public class WithdrawChannelBean {
}
