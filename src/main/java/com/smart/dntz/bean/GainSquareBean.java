package com.smart.dntz.bean;

/**
 * A profitable order of the gain square.
 */
public class GainSquareBean {
}
