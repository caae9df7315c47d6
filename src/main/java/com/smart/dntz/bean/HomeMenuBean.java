/*
 * One home menu entry: its icon, name and target URL.
 */
package com.smart.dntz.bean;

/**
 * A home menu entry.
 */
public class HomeMenuBean {
    private String icon;
    private String name;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
