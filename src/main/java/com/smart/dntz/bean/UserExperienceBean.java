/*
 * Holds the user's level, current experience, experience needed for the next level, and points,
 * each read through a getter.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * The user's level, experience and points.
 */
public class UserExperienceBean {
    /**
     * The int fields read 0 when unfilled, while the BigDecimal point reads null.
     */
    private int level;
    private int amount;
    private int nextLevelAmount;
    private BigDecimal point;

    public int getLevel() {
        return level;
    }

    public int getAmount() {
        return amount;
    }

    public int getNextLevelAmount() {
        return nextLevelAmount;
    }

    public BigDecimal getPoint() {
        return point;
    }
}
