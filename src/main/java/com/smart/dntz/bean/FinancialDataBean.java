/*
 * One release of the financial data calendar: when it is shown, its importance, its country and
 * title, and the previous, consensus and actual figures.
 */
package com.smart.dntz.bean;

/**
 * A financial data release of the calendar.
 */
public class FinancialDataBean {
    /**
     * Field and getter keep the underscore form time_show, unlike the other camelCase names.
     */
    private String time_show;
    /**
     * Importance is a float, so fractional star values are possible.
     */
    private float star;
    private String country;
    private String title;
    /**
     * Previous, consensus and actual are Strings, so they are displayed as received.
     */
    private String previous;
    private String consensus;
    private String actual;

    public String getTime_show() {
        return time_show;
    }

    public float getStar() {
        return star;
    }

    public String getCountry() {
        return country;
    }

    public String getTitle() {
        return title;
    }

    public String getPrevious() {
        return previous;
    }

    public String getConsensus() {
        return consensus;
    }

    public String getActual() {
        return actual;
    }
}
