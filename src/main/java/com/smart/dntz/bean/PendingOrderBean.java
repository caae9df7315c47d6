package com.smart.dntz.bean;

/**
 * A pending (hung) order.
 */
public class PendingOrderBean {
    private String hungId;

    public String getHungId() {
        return hungId;
    }
}
