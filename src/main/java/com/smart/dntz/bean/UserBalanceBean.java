package com.smart.dntz.bean;

/**
 * The usable balance.
 */
public class UserBalanceBean {
}
