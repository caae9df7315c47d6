/*
 * One loss box reward: its kind, its amount and a day count.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A reward of the loss box.
 */
public class LossRewardBean {
    private RewardType rewardType;
    private BigDecimal reward;
    private int days;

    public RewardType getRewardType() {
        return rewardType;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public int getDays() {
        return days;
    }

    /**
     * The reward kinds; the enum names are the values rewardType holds.
     */
    public enum RewardType {
        POINT, FIRST_LOSS, FIRST_PROFIT, REMOVE_FEE
    }
}
