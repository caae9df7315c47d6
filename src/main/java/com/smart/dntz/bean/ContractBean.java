/*
 * A contract, identified by commodityId, with its shopName and smallest price step. The step is a
 * BigDecimal, so a value such as 0.01 stays exact.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A tradable contract (commodity).
 */
public class ContractBean {
    private String commodityId;
    private String shopName;
    private BigDecimal minPriceUnit;

    public String getCommodityId() {
        return commodityId;
    }

    public String getShopName() {
        return shopName;
    }

    public BigDecimal getMinPriceUnit() {
        return minPriceUnit;
    }
}
