/*
 * Wraps the daily profit ranking as a list of users. Each user carries a nickname, an avatar, a
 * level, a profit amount and points.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The daily profit ranking (trade/gain/day).
 */
public class DailyProfitResult {
    /**
     * No initializer, so this is null until the reply fills it; callers should check before
     * iterating.
     */
    private List<DailyProfitBean> list;

    public List<DailyProfitBean> getList() {
        return list;
    }

    /**
     * One ranked user.
     */
    public static class DailyProfitBean {
        private String nickname;
        private String profilePhoto;
        /**
         * Both level and point are primitives and read 0 when absent.
         */
        private int level;
        private BigDecimal profitAmount;
        private int point;

        public String getNickname() {
            return nickname;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public int getLevel() {
            return level;
        }

        public BigDecimal getProfitAmount() {
            return profitAmount;
        }

        public int getPoint() {
            return point;
        }
    }
}
