/*
 * One expert view tied to a commodity by id and name, with a title, tips and a time value. It is
 * exposed read-only.
 */
package com.smart.dntz.bean;

/**
 * An expert view on a commodity.
 */
public class ExpertAnalysisBean {
    private String commodityId;
    private String commodityName;
    private String title;
    private String tips;
    /**
     * A primitive long, so a missing time reads as 0.
     */
    private long time;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public long getTime() {
        return time;
    }
}
