package cn.smart.quotation.bean;

import java.math.BigDecimal;

/**
 * The latest price of one contract.
 */
public interface IPriceBean {
    String getContractCode();

    BigDecimal getLatestPrice();

    /**
     * The latest price as shown, "--" when there is none.
     */
    String getLatestPriceDisplay();
}
