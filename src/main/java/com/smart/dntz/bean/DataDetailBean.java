package com.smart.dntz.bean;

/**
 * The detail of one financial data item.
 */
public class DataDetailBean {
}
