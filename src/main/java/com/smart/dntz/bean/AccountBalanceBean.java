package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * The account balance reply (/account/balance).
 */
public class AccountBalanceBean {
    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }
}
