/*
 * Describes one tradable SKU: its ids, name, shop name, icon url, pre-payment, weight and a VIP
 * flag, each read-only.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A SKU (tradable unit) of a commodity.
 */
public class SkuBean {
    private String skuId;
    private String commodityId;
    private String name;
    private String shopName;
    private String iconUrl;
    /**
     * prePay and weight are BigDecimal values that stay null until filled. Calling arithmetic
     * methods on an unfilled one throws NullPointerException.
     */
    private BigDecimal prePay;
    private BigDecimal weight;
    /**
     * vip is a primitive boolean, so an unfilled field reads false.
     */
    private boolean vip;

    public String getSkuId() {
        return skuId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getName() {
        return name;
    }

    public String getShopName() {
        return shopName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public BigDecimal getPrePay() {
        return prePay;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public boolean isVip() {
        return vip;
    }
}
