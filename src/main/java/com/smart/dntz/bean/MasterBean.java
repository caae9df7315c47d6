/*
 * A master trader's profile and weekly results: the gain rate and win rate, the win streak, the
 * level and the pointBack value.
 */
package com.smart.dntz.bean;

import java.math.BigDecimal;

/**
 * A master trader and his weekly results.
 */
public class MasterBean {
    private String userId;
    private String nickname;
    private String profilePhoto;
    /**
     * The int fields level, pointBack and winStreak read 0 when absent.
     */
    private int level;
    private int pointBack;
    /**
     * The rates are BigDecimal and keep whatever scale they arrive with; they are null when
     * missing.
     */
    private BigDecimal weekGainRate;
    private BigDecimal weekWinRate;
    private int winStreak;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getLevel() {
        return level;
    }

    public int getPointBack() {
        return pointBack;
    }

    public BigDecimal getWeekGainRate() {
        return weekGainRate;
    }

    public BigDecimal getWeekWinRate() {
        return weekWinRate;
    }

    public int getWinStreak() {
        return winStreak;
    }
}
