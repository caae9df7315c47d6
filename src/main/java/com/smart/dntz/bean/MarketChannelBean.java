/*
 * A quotation channel, given as a code and a name; only getters are exposed.
 */
package com.smart.dntz.bean;

/**
 * A quotation channel.
 */
public class MarketChannelBean {
    private String channelCode;
    private String channelName;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }
}
