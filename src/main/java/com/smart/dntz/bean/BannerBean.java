/*
 * One advert banner: its numeric id, its image URL and its link target, exposed only through
 * getters. Being Serializable, it can be passed in an Intent extra or Bundle.
 */
package com.smart.dntz.bean;

import java.io.Serializable;

/**
 * An advert banner (app/general/adver).
 */
public class BannerBean implements Serializable {
    private int id;
    private String mainPhoto;
    private String linkUrl;

    public int getId() {
        return id;
    }

    public String getMainPhoto() {
        return mainPhoto;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
