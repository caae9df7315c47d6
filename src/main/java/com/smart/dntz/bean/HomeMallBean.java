package com.smart.dntz.bean;

/**
 * A mall entry of the home page.
 */
public class HomeMallBean {
}
