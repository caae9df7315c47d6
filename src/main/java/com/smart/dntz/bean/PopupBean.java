/*
 * Holds the popup's icon and the url it links to, each read only through a getter.
 */
package com.smart.dntz.bean;

/**
 * The new-user gift popup.
 */
public class PopupBean {
    private String icon;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
