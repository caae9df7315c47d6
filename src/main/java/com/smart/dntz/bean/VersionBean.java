/*
 * Holds the newest version's numeric code, usable for integer comparison, and its display name.
 */
package com.smart.dntz.bean;

/**
 * The latest app version.
 */
public class VersionBean {
    private int versionCode;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
