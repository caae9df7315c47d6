package com.smart.dntz.bean;

/**
 * One titled line of a data detail.
 */
public class DataContentBean {
    private String title;
    private String lineDetail;

    public String getTitle() {
        return title;
    }

    public String getLineDetail() {
        return lineDetail;
    }
}
