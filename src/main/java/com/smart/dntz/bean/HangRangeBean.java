package com.smart.dntz.bean;

/**
 * The allowed price range of a pending order.
 */
public class HangRangeBean {
}
