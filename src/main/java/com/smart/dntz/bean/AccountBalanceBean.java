package com.smart.dntz.bean;

/**
 * The account balance reply (/account/balance).
 */
public class AccountBalanceBean {
}
