package com.smart.dntz.bean;

/**
 * The bank found for a bank card number.
 */
public class BankCardVerifyBean {
    private Integer bankId;
    private String bankName;

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
