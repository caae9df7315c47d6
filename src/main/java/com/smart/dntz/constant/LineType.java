package com.smart.dntz.constant;

/**
 * Chart periods of the quotation detail page: the time-share line and the K-line periods.
 */
public enum LineType {
    T_LINE("0"),
    MIN1("1"),
    MIN5("5"),
    MIN15("15"),
    MIN30("30"),
    MIN60("60"),
    HOUR1("60"),
    HOUR4("240"),
    DAY1("1440");

    private final String type;

    LineType(String type) {
        this.type = type;
    }

    /** The server's K-line type: the period in minutes ("0" for the time-share line). */
    public String getType() {
        return type;
    }
}
