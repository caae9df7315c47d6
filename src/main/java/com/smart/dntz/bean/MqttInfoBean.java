package com.smart.dntz.bean;

import java.util.List;

/**
 * The MQTT broker and credentials (/mqtt/connectInfo).
 */
public class MqttInfoBean {
    /** e.g. tcp://host:1883 */
    private String brokerUrl;
    /** Empty: the client makes one up. */
    private String clientId;
    private String userName;
    private String password;
    private List<String> topics;

    public String getBrokerUrl() {
        return brokerUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public List<String> getTopics() {
        return topics;
    }
}
