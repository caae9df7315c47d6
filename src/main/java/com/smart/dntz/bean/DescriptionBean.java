package com.smart.dntz.bean;

/**
 * Descriptions shown as key/value rows.
 */
public class DescriptionBean {
    /**
     * One row: the key as a string resource (when not 0) or as text, and its value.
     */
    public static class KeyValueBean {
        private int keyStringRes;
        private String key;
        private String value;

        public KeyValueBean(int keyStringRes, String value) {
            this.keyStringRes = keyStringRes;
            this.value = value;
        }

        public KeyValueBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKeyStringRes() {
            return keyStringRes;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
