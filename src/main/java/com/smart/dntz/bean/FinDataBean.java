/*
 * A financial data item: its title, the current release date and value, a description and the next
 * release date.
 */
package com.smart.dntz.bean;

/**
 * A financial data item with its current and next release.
 */
public class FinDataBean {
    private String title;
    private String nowDate;
    /**
     * The value is a String, so it is shown as received and not parsed.
     */
    private String num;
    private String desc;
    private String nextDate;

    public String getTitle() {
        return title;
    }

    public String getNowDate() {
        return nowDate;
    }

    public String getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }

    public String getNextDate() {
        return nextDate;
    }
}
