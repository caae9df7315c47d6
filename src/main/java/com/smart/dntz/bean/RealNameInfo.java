/*
 * Holds the user's real name, ID card number and bound bank card details. Only name, ID card
 * number, card number and bank mobile have setters. bankId and bankName can only be read, so code
 * that builds an instance itself can fill just those four fields.
 */
package com.smart.dntz.bean;

/**
 * The user's real-name and bank card data.
 */
public class RealNameInfo {
    private String name;
    private String idCardNum;
    private String bankCardNum;
    /**
     * bankId is a boxed Integer that stays null until filled. Unboxing a null bankId to int throws
     * NullPointerException.
     */
    private Integer bankId;
    private String bankName;
    private String bankMobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }
}
