package com.smart.dntz.bean;

/**
 * A home alert (/app/alert/home): its type and a payload whose shape depends on the type.
 */
public class HomeAlertBean {
    private AlertType type;
    private Object data;

    public AlertType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * The alert kinds; the desc is the type code the alert dialogs get (as on the MQTT path).
     */
    public enum AlertType {
        LOSS_BOX("LOSS_BOX"),
        NEW_COUPON_LOSS("NEW_COUPON_LOSS"),
        NEW_COUPON_GAIN("NEW_COUPON_GAIN"),
        COUPON_NEW_USER("NEW_USER_COUPON"),
        NEW_COUPON_NOT_ACTIVE("NEW_COUPON_NOT_ACTIVE");

        private final String desc;

        AlertType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
