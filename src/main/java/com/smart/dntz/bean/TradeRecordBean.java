/*
 * Records one closed trade: its id, SKU name, direction, quantity, open and close prices, profit,
 * close reason and close time, each read through a getter.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A closed trade.
 */
public class TradeRecordBean {
    private String tradeId;
    private String skuName;
    /**
     * openDirector and num are boxed Integers and can be null. Unboxing a null one to int throws
     * NullPointerException.
     */
    private Integer openDirector;
    private Integer num;
    private BigDecimal openPrice;
    private BigDecimal closePrice;
    /**
     * profit is stored as given. It is not derived here from the prices and quantity, so it may
     * differ from (close − open) × num.
     */
    private BigDecimal profit;
    /** Why it closed: by hand, take-profit, stop-loss, market close. */
    private String closeType;
    /** Epoch seconds. */
    private long closeTime;

    public String getTradeId() {
        return tradeId;
    }

    public String getSkuName() {
        return skuName;
    }

    public Integer getOpenDirector() {
        return openDirector;
    }

    public Integer getNum() {
        return num;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public BigDecimal getClosePrice() {
        return closePrice;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public String getCloseType() {
        return closeType;
    }

    public long getCloseTime() {
        return closeTime;
    }
}
