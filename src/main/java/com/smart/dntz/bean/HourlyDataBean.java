package com.smart.dntz.bean;

/**
 * An hourly data item.
 */
public class HourlyDataBean {
}
