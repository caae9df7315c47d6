package com.smart.dntz.bean;

/**
 * One time-line point.
 */
public class TLineBean {
}
