package com.smart.dntz.bean;

/**
 * The result of a placed order.
 */
public class PlaceOrderSuccessBean {
}
