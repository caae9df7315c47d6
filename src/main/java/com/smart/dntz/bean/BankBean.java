package com.smart.dntz.bean;

import java.io.Serializable;

/**
 * A bank the user can pick for a bank card.
 */
public class BankBean implements Serializable {
    private Integer bankId;
    private String bankName;
    private String bankTitle;

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankTitle() {
        return bankTitle;
    }
}
