package com.smart.dntz.constant;

/**
 * Tabs of the home page's combined section; the home adapter adds one per non-empty list.
 */
public enum SynthesisType {
    GAIN_FOLLOW,
    GAIN_SQUARE,
    HOT_NEWS,
    EXPERT_ANALYSIS,
    HOME_MALL
}
