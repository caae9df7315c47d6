/*
 * A single OHLC bar of a K-line chart with its start time. The prices are BigDecimal, so steps
 * such as 0.01 do not round.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * One K-line bar.
 */
public class KLineBean {
    /** The bar's start, ms since the epoch. */
    private long time;
    /**
     * Any of the four prices is null when missing from the bar, so chart code should check before
     * comparing.
     */
    private BigDecimal open;
    private BigDecimal high;
    private BigDecimal low;
    private BigDecimal close;

    public long getTime() {
        return time;
    }

    public BigDecimal getOpen() {
        return open;
    }

    public BigDecimal getHigh() {
        return high;
    }

    public BigDecimal getLow() {
        return low;
    }

    public BigDecimal getClose() {
        return close;
    }
}
