package com.smart.dntz.bean;

import java.util.List;

/**
 * The payload of a loss-box or new-user coupon alert; a loss box also lists its rewards.
 */
public class PopTypeBean {
    private String content;
    private List<LossRewardBean> rewards;

    public String getContent() {
        return content;
    }

    public List<LossRewardBean> getRewards() {
        return rewards;
    }
}
