package com.smart.dntz.bean;

/**
 * The user's invite status.
 */
public class InviteStateBean {
    private String content;

    public String getContent() {
        return content;
    }
}
