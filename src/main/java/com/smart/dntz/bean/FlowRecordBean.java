package com.smart.dntz.bean;

/**
 * A recharge or withdrawal record.
 */
public class FlowRecordBean {
}
