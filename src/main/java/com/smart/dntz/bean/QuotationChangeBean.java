/*
 * Holds one pushed price-swing message: title, body, commodity id and change direction, each
 * readable only.
 */
package com.smart.dntz.bean;

/**
 * A price swing pushed over MQTT (type QUOTATION_CHANGE).
 */
public class QuotationChangeBean {
    private String title;
    private String content;
    private String commodityId;
    /**
     * changeDirect is a plain String. The shown code fixes no set of allowed values for it.
     */
    private String changeDirect;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getChangeDirect() {
        return changeDirect;
    }
}
