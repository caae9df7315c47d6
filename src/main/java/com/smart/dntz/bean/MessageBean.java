/*
 * A home notice: its id, title and link.
 */
package com.smart.dntz.bean;

/**
 * A notice of the home page.
 */
public class MessageBean {
    private int id;
    private String title;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
