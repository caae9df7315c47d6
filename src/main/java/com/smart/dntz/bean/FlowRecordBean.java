/*
 * One recharge or withdrawal record: its id, amount, fee, payment way name, status and creation
 * time. Amounts and fee are BigDecimal, so they stay exact.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A recharge or withdrawal record.
 */
public class FlowRecordBean {
    /**
     * Primitive longs, so a missing id or time reads as 0.
     */
    private long flowId;
    private BigDecimal amount;
    private BigDecimal fee;
    private String payWayName;
    /**
     * The status is free text and is not mapped to an enum.
     */
    private String status;
    private long createTime;

    public long getFlowId() {
        return flowId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public String getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
