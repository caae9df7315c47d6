/*
 * A followable order: the order and its owner (id, nickname, avatar), the commodity, the
 * direction, the gain and how many have followed it. Only getters are exposed.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A followable order.
 */
public class FollowOrderBean {
    private String orderId;
    private String userId;
    private String nickname;
    private String profilePhoto;
    private String commodityId;
    private String commodityName;
    /** 1 buy up, 2 buy down. */
    private int openDirector;
    /**
     * BigDecimal keeps the gain exact; it is null when absent.
     */
    private BigDecimal gainMoney;
    /**
     * A primitive, so this reads 0 when the reply omits it.
     */
    private int followNum;

    public String getOrderId() {
        return orderId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    /**
     * Returns 0 when unset, which is neither of the two directions, so callers need a fallback.
     */
    public int getOpenDirector() {
        return openDirector;
    }

    public BigDecimal getGainMoney() {
        return gainMoney;
    }

    public int getFollowNum() {
        return followNum;
    }
}
