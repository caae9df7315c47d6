package com.smart.dntz.bean;

/**
 * An activity task.
 */
public class TaskBean {
}
