package com.smart.dntz.bean;

/**
 * Flags for placing orders.
 */
public class PlaceOrderFlagBean {
}
