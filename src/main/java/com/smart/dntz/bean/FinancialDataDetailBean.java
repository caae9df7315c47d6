package com.smart.dntz.bean;

/**
 * The detail of one financial data release.
 */
public class FinancialDataDetailBean {
}
