package com.smart.dntz.bean;

/**
 * One K-line bar.
 */
public class KLineBean {
}
