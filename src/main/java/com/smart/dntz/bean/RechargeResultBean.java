package com.smart.dntz.bean;

/**
 * The result of a recharge request: the order and the billing page that pays it.
 */
public class RechargeResultBean {
    private long flowId;
    private String payUrl;

    public long getFlowId() {
        return flowId;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
