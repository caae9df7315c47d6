package com.smart.dntz.bean;

/**
 * A message type with its unread count; type is a MessageDetailInfo.MessageTypeEnum name.
 */
public class MessageCenterInfo {
    private String type;
    private String name;
    private int unreadCount;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
