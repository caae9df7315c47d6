/*
 * Holds one recharge channel's display data (icon, name and two remarks), its pay-way type, its
 * preset amounts and its lower and upper bounds. Each field has only a getter.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A recharge channel with the amounts it offers and its limits.
 */
public class PayChannelBean {
    private String icon;
    private String name;
    private String remark;
    private String pointRemark;
    private String payWayType;
    /**
     * getAmounts returns null, not an empty list, when the field was never filled.
     */
    private List<BigDecimal> amounts;
    /**
     * The bounds are BigDecimal values, so compare against them with compareTo. BigDecimal.equals
     * also compares scale, so 2.0 and 2.00 are not equal under it.
     */
    private BigDecimal minAmount;
    private BigDecimal maxAmount;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getPointRemark() {
        return pointRemark;
    }

    public String getPayWayType() {
        return payWayType;
    }

    public List<BigDecimal> getAmounts() {
        return amounts;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }
}
