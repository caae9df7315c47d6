/*
 * One message of the message center: its id, type, title, content, creation time and read flag.
 * Only the read flag can be changed.
 */
package com.smart.dntz.bean;

/**
 * A message of the message center.
 */
public class MessageDetailInfo {
    private int msgId;
    /**
     * A MessageCenterInfo type string names one of these constants.
     */
    private MessageTypeEnum type;
    private String title;
    private String content;
    private long createTime;
    private boolean readed;

    public int getMsgId() {
        return msgId;
    }

    public MessageTypeEnum getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isReaded() {
        return readed;
    }

    /**
     * The only setter, so a message can be marked read in place without reloading.
     */
    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    /**
     * SYS_NOTICE, QUOTE_NOTICE and ORDER_NOTICE are the three message kinds that type can take.
     */
    public enum MessageTypeEnum {
        SYS_NOTICE, QUOTE_NOTICE, ORDER_NOTICE
    }
}
