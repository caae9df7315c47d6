package com.smart.dntz.bean;

/**
 * A level-up pushed over MQTT (type LEVEL_UP).
 */
public class UserLevelBean {
    private int level;

    public int getLevel() {
        return level;
    }
}
