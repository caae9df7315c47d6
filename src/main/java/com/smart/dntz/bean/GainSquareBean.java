/*
 * One profitable closed order shown in the gain square: who made it, on which commodity, in which
 * direction, the gain and when it closed.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A profitable order of the gain square.
 */
public class GainSquareBean {
    private String nickname;
    private String profilePhoto;
    private String commodityName;
    /** 1 buy up, 2 buy down. */
    private int openDirector;
    /**
     * Null when absent, since BigDecimal has no default value.
     */
    private BigDecimal gainMoney;
    /**
     * A primitive long, so this reads 0 when unset.
     */
    private long closeTime;

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getCommodityName() {
        return commodityName;
    }

    /**
     * Like FollowOrderBean, this returns 0 when unset, which is neither buy up nor buy down.
     */
    public int getOpenDirector() {
        return openDirector;
    }

    public BigDecimal getGainMoney() {
        return gainMoney;
    }

    public long getCloseTime() {
        return closeTime;
    }
}
