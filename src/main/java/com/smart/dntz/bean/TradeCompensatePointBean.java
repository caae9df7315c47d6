package com.smart.dntz.bean;

/**
 * The points given back for a trade.
 */
public class TradeCompensatePointBean {
}
