/*
 * Holds one notice: the nickname, the commodity's id and name, and the amount gained, each exposed
 * read-only.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A notice of another user's profit.
 */
public class ProfitNoticeBean {
    private String nickname;
    private String commodityId;
    private String commodityName;
    /**
     * gainMoney is a BigDecimal, so it keeps exact decimal digits with no binary rounding.
     */
    private BigDecimal gainMoney;

    public String getNickname() {
        return nickname;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public BigDecimal getGainMoney() {
        return gainMoney;
    }
}
