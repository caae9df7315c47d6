/*
 * One event of the financial calendar: its publication time, star importance, country and event
 * text.
 */
package com.smart.dntz.bean;

/**
 * A financial event of the calendar.
 */
public class FinancialEventBean {
    /**
     * The public_time and eventcontent names are kept exactly as they stand, like the underscore
     * fields of FinancialDataBean.
     */
    private String public_time;
    private float star;
    private String country;
    private String eventcontent;

    public String getPublic_time() {
        return public_time;
    }

    public float getStar() {
        return star;
    }

    public String getCountry() {
        return country;
    }

    public String getEventcontent() {
        return eventcontent;
    }
}
