package com.smart.dntz.bean;

/**
 * The follow-order push setting.
 */
public class FollowOrderSettingInfo {
}
