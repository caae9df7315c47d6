package cn.smart.quotation.bean;

import java.math.BigDecimal;

/**
 * A contract quotation: the common part of commodity, HT and pushed prices.
 */
public abstract class AbPriceBean implements IPriceBean {
    private String contractCode;
    private String contractName;
    private BigDecimal latestPrice;
    private BigDecimal openPrice;
    private BigDecimal highPrice;
    private BigDecimal lowPrice;
    /** The previous session's close, the base of the change. */
    private BigDecimal preClosePrice;

    public String getContractCode() {
        return contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public BigDecimal getLatestPrice() {
        return latestPrice;
    }

    /** A pushed price: the latest price, widening the day's high and low. */
    public void setLatestPrice(BigDecimal latestPrice) {
        this.latestPrice = latestPrice;
        if (latestPrice != null) {
            highPrice = highPrice == null ? latestPrice : highPrice.max(latestPrice);
            lowPrice = lowPrice == null ? latestPrice : lowPrice.min(latestPrice);
        }
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public BigDecimal getHighPrice() {
        return highPrice;
    }

    public BigDecimal getLowPrice() {
        return lowPrice;
    }

    public BigDecimal getPreClosePrice() {
        return preClosePrice;
    }

    /** Latest minus previous close; zero when either is missing. */
    public BigDecimal getChange() {
        return latestPrice == null || preClosePrice == null ? BigDecimal.ZERO : latestPrice.subtract(preClosePrice);
    }

    /** The change in percent of the previous close, two decimals; zero without a previous close. */
    public BigDecimal getChangeRate() {
        if (preClosePrice == null || preClosePrice.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return getChange().multiply(BigDecimal.valueOf(100)).divide(preClosePrice, 2, java.math.RoundingMode.HALF_UP);
    }

    @Override
    public String getLatestPriceDisplay() {
        return latestPrice == null ? "--" : latestPrice.stripTrailingZeros().toPlainString();
    }
}
