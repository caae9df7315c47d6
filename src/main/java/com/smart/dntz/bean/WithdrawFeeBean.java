package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * The fee of a withdrawal and what reaches the card.
 */
public class WithdrawFeeBean {
    private BigDecimal fee;
    private BigDecimal actualAmount;

    public BigDecimal getFee() {
        return fee;
    }

    public BigDecimal getActualAmount() {
        return actualAmount;
    }
}
