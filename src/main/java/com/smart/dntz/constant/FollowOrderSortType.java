package com.smart.dntz.constant;

/**
 * Sort orders of the follow-order list; {@link #getType()} is the value sent to the server.
 */
public enum FollowOrderSortType {
    FLOAT_AMOUNT("floatAmount"),
    /** Newest order first. */
    TIME("openTime"),
    /** Most followed first. */
    FOLLOW_NUM("followNum");

    private final String type;

    FollowOrderSortType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
