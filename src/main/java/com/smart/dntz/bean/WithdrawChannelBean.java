/*
 * Pairs one withdrawal channel's pay-way type with its display name, both read-only.
 */
package com.smart.dntz.bean;

/**
 * A withdrawal channel.
 */
public class WithdrawChannelBean {
    private String payWayType;
    private String name;

    public String getPayWayType() {
        return payWayType;
    }

    public String getName() {
        return name;
    }
}
