/*
 * Carries one hung order: the commodity and SKU, the direction, the quantity, the price band and a
 * status code, each read through a getter. It is Serializable, so an instance can travel wherever
 * Java serialization is used.
 */
package com.smart.dntz.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A pending (hung) order: it opens a position once the price comes into [lowPrice, upPrice].
 */
public class PendingOrderBean implements Serializable {
    /** status: waiting, filled, cancelled. */
    public static final int WAITING = 0;
    /**
     * The status codes must stay distinct. Code compares the status field against them to tell the
     * three states apart.
     */
    public static final int FILLED = 1;
    public static final int CANCELLED = 2;

    private String hungId;
    private String commodityId;
    private String skuName;
    /**
     * openDirector and num are boxed Integers, so they can be null. Unboxing a null one to int
     * throws NullPointerException.
     */
    private Integer openDirector;
    private Integer num;
    private BigDecimal lowPrice;
    private BigDecimal upPrice;
    /**
     * An int field that was never filled reads 0, and 0 is WAITING. A bean with no status
     * therefore counts as waiting.
     */
    private int status;
    /** Epoch seconds. */
    private long createTime;

    public String getHungId() {
        return hungId;
    }

    public String getCommodityId() {
        return commodityId;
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

    public BigDecimal getLowPrice() {
        return lowPrice;
    }

    public BigDecimal getUpPrice() {
        return upPrice;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
