package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A remark for recharge amounts from minPrice to maxPrice.
 */
public class RechargeAmountBean {
    private String remark;
    private BigDecimal minPrice;
    private BigDecimal maxPrice;

    public String getRemark() {
        return remark;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }
}
