package com.smart.dntz.bean;

/**
 * A followable order.
 */
public class FollowOrderBean {
}
