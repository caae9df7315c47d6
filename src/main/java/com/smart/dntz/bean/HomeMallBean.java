package com.smart.dntz.bean;

/**
 * A mall entry of the home page.
 */
public class HomeMallBean {
    private String name;
    private String imgUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
