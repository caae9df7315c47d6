package com.smart.dntz.bean;

/**
 * How many users bought up or down a commodity, in percent.
 */
public class FollowRateBean {
    private String commodityId;
    private int upPercent;
    private int downPercent;

    public String getCommodityId() {
        return commodityId;
    }

    public int getUpPercent() {
        return upPercent;
    }

    public void setUpPercent(int upPercent) {
        this.upPercent = upPercent;
    }

    public int getDownPercent() {
        return downPercent;
    }

    public void setDownPercent(int downPercent) {
        this.downPercent = downPercent;
    }
}
