package com.smart.dntz.bean;

/**
 * The floating home images for logged-out and logged-in users.
 */
public class FloatImgBean {
    private String homePage;
    private String homeLoginPage;

    public String getHomePage() {
        return homePage;
    }

    public String getHomeLoginPage() {
        return homeLoginPage;
    }
}
