package com.smart.dntz.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An open position.
 */
public class HoldPositionBean implements Serializable {
    private String holdPositionId;
    private String commodityId;
    private String skuId;
    private Integer openDirector;
    private Integer num;
    private BigDecimal holdPositionPrice;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;
    private boolean overNight;

    public String getHoldPositionId() {
        return holdPositionId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public Integer getOpenDirector() {
        return openDirector;
    }

    public Integer getNum() {
        return num;
    }

    public BigDecimal getHoldPositionPrice() {
        return holdPositionPrice;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public boolean isOverNight() {
        return overNight;
    }

    public void setOverNight(boolean overNight) {
        this.overNight = overNight;
    }
}
