package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * One time-line point.
 */
public class TLineBean {
    /** The minute of the point, ms since the epoch. */
    private long time;
    private BigDecimal price;

    public long getTime() {
        return time;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
