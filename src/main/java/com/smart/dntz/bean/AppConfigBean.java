/*
 * Two display switches read from the app config reply. As primitives, both read false until they
 * are filled.
 */
package com.smart.dntz.bean;

/**
 * The app switches (app/general/config).
 */
public class AppConfigBean {
    private boolean showTrade;
    private boolean showLive;

    public boolean isShowTrade() {
        return showTrade;
    }

    public boolean isShowLive() {
        return showLive;
    }
}
