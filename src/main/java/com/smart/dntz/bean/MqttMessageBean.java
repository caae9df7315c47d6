package com.smart.dntz.bean;

/**
 * An MQTT message: its type and a payload of that type.
 */
public class MqttMessageBean<T> {
    private String type;
    private T data;

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
