package com.smart.dntz.bean;

/**
 * The start-up page data.
 */
public class StartAppBean {
}
