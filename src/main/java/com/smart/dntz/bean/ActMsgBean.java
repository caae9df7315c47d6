package com.smart.dntz.bean;

/**
 * An activity message pushed over MQTT (type ACT_MSG).
 */
public class ActMsgBean {
    private String title;
    private String content;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
