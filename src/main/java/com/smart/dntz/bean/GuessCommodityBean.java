package com.smart.dntz.bean;

/**
 * A commodity of the guess game.
 */
public class GuessCommodityBean {
    private long id;

    public long getId() {
        return id;
    }
}
