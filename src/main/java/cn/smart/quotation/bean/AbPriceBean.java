package cn.smart.quotation.bean;

import java.math.BigDecimal;

/**
 * A contract quotation: the common part of commodity, HT and pushed prices.
 */
public abstract class AbPriceBean implements IPriceBean {
    private String contractCode;
    private String contractName;
    private BigDecimal latestPrice;

    public String getContractCode() {
        return contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public BigDecimal getLatestPrice() {
        return latestPrice;
    }

    @Override
    public String getLatestPriceDisplay() {
        return latestPrice == null ? "--" : latestPrice.stripTrailingZeros().toPlainString();
    }
}
