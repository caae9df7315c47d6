package mqtt;

/**
 * One MQTT message as it arrived (the JSON text of an MqttMessageBean); posted by MqttInfoTask,
 * handed by App to MqttMessageManager.handleMessage.
 */
public class MqttMessageEvent {
    private final String message;

    public MqttMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
