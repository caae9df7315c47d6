package com.smart.dntz.bean;

/**
 * The latest app version.
 */
public class VersionBean {
}
