package com.smart.dntz.bean;

/**
 * The payload of a loss-box or new-user coupon alert.
 */
public class PopTypeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
