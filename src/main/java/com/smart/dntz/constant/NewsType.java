package com.smart.dntz.constant;

/**
 * News tabs of the information page; {@link #getType()} is the list's "type" request field.
 */
public enum NewsType {
    GC("gc"),
    FUT("fut"),
    GLOBAL("global"),
    NETWORK("network"),
    BIZ("biz"),
    COMMNICATION("communication"),
    TECH("tech");

    private final String type;

    NewsType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
