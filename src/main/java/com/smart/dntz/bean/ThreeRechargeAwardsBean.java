/*
 * Holds three recharge award tiers. Each tier is an AwardBean with its pay and gift stored as
 * text, plus a list of LevelBean coupon bundles. Every field has a getter and a setter, so
 * instances can also be built or changed in code. Nothing here sums or derives values.
 */
package com.smart.dntz.bean;

import java.util.List;

/**
 * The three recharge award tiers (/app/general/threeRechargeAwards).
 */
public class ThreeRechargeAwardsBean {
    private AwardBean firstAward;
    private AwardBean secondAward;
    private AwardBean thirdAward;

    public AwardBean getFirstAward() {
        return firstAward;
    }

    public void setFirstAward(AwardBean firstAward) {
        this.firstAward = firstAward;
    }

    public AwardBean getSecondAward() {
        return secondAward;
    }

    public void setSecondAward(AwardBean secondAward) {
        this.secondAward = secondAward;
    }

    public AwardBean getThirdAward() {
        return thirdAward;
    }

    public void setThirdAward(AwardBean thirdAward) {
        this.thirdAward = thirdAward;
    }

    /**
     * A tier: pay this much, get this gift.
     */
    public static class AwardBean {
        /**
         * pay and gift are Strings, not numbers, so any arithmetic on them needs parsing first.
         */
        private String pay;
        private String gift;
        /**
         * levels is null until filled. getLevels returns the stored list itself rather than a
         * copy, so changes made through it alter this bean.
         */
        private List<LevelBean> levels;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        public List<LevelBean> getLevels() {
            return levels;
        }

        public void setLevels(List<LevelBean> levels) {
            this.levels = levels;
        }
    }

    /**
     * cnt coupons of amt each.
     */
    public static class LevelBean {
        /**
         * A level is worth amt × cnt in coupon face value: amt 20 with cnt 5 gives 100. Both are
         * ints that read 0 when unfilled, so an empty level adds nothing.
         */
        private int amt;
        private int cnt;

        public int getAmt() {
            return amt;
        }

        public void setAmt(int amt) {
            this.amt = amt;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }
    }
}
