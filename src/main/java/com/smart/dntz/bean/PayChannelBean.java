package com.smart.dntz.bean;

/**
 * A recharge channel.
 */
public class PayChannelBean {
    private String icon;
    private String name;
    private String remark;
    private String pointRemark;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getPointRemark() {
        return pointRemark;
    }
}
