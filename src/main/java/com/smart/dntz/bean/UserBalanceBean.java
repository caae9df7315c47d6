/*
 * Holds only the usable balance, a BigDecimal that stays null until the field is filled.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * The usable balance (/account/use/balance).
 */
public class UserBalanceBean {
    private BigDecimal usableBalance;

    public BigDecimal getUsableBalance() {
        return usableBalance;
    }
}
