package com.smart.dntz.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
    private String skuName;
    /** Profit of one lot when the price moves by 1. */
    private BigDecimal weight;
    /** The deposit paid for the position (prePay x num). */
    private BigDecimal margin;
    /** Opened with a coupon: the coupon limits of take-profit/stop-loss apply. */
    private boolean coupon;
    private BigDecimal latestPrice;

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

    public String getSkuName() {
        return skuName;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    public boolean isCoupon() {
        return coupon;
    }

    /** The price when the positions were loaded. */
    public BigDecimal getLatestPrice() {
        return latestPrice;
    }

    /** The profit (negative: loss) if the position were closed at price. */
    public BigDecimal profitAt(BigDecimal price) {
        BigDecimal move = openDirector != null && openDirector == 2 ? holdPositionPrice.subtract(price) : price.subtract(holdPositionPrice);
        return move.multiply(weight).multiply(BigDecimal.valueOf(num)).setScale(2, RoundingMode.HALF_UP);
    }
}
