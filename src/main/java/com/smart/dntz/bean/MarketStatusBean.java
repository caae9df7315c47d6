package com.smart.dntz.bean;

/**
 * Whether a commodity is in its trading time.
 */
public class MarketStatusBean {
    private String commodityId;
    private boolean inTradeTime;

    public String getCommodityId() {
        return commodityId;
    }

    public boolean isInTradeTime() {
        return inTradeTime;
    }
}
