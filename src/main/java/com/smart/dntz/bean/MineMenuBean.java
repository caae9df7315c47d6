/*
 * One menu entry of the mine page, fixed to a MineMenuType. It has optional tips that can be set
 * later.
 */
package com.smart.dntz.bean;

import com.smart.dntz.constant.MineMenuType;

/**
 * A menu entry of the mine page.
 */
public class MineMenuBean {
    private MineMenuType mineMenuType;
    private String tips;

    /**
     * The type is the only constructor argument; tips stays null until setTips is called.
     */
    public MineMenuBean(MineMenuType mineMenuType) {
        this.mineMenuType = mineMenuType;
    }

    public MineMenuType getMineMenuType() {
        return mineMenuType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
