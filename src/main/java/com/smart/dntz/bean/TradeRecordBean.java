package com.smart.dntz.bean;

/**
 * A closed trade.
 */
public class TradeRecordBean {
}
