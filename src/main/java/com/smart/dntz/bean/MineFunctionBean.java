/*
 * One entry of the mine page, fixed to a MineFunctionType at construction. Its description and
 * label flag are filled in afterwards through setters.
 */
package com.smart.dntz.bean;

import com.smart.dntz.constant.MineFunctionType;

/**
 * A function entry of the mine page.
 */
public class MineFunctionBean {
    private MineFunctionType mineFunctionType;
    private String describe;
    private boolean label;

    /**
     * Only the type is set here; describe stays null and label stays false until the setters run.
     */
    public MineFunctionBean(MineFunctionType mineFunctionType) {
        this.mineFunctionType = mineFunctionType;
    }

    public MineFunctionType getMineFunctionType() {
        return mineFunctionType;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Describe and label are mutable, so the same entry can be updated and shown again.
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isLabel() {
        return label;
    }

    public void setLabel(boolean label) {
        this.label = label;
    }
}
