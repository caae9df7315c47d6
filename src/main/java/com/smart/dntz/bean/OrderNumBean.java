package com.smart.dntz.bean;

/**
 * A quantity choice of the order dialog.
 */
public class OrderNumBean {
    private String text;

    public OrderNumBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
