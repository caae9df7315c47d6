/*
 * Holds the remote host configuration: four plain strings, each with a getter and a setter and no
 * validation.
 */
package com.smart.dntz.bean;

/**
 * The remote URL config: API, quotation and H5 hosts, and an urgent warning page.
 */
public class UrlConfigInfo {
    /**
     * The setters accept any value, including null or empty text. The shown code never checks
     * whether a page or host is present.
     */
    private String warningPage;
    private String apiUrl;
    private String quotationUrl;
    private String wapUrl;

    public String getWarningPage() {
        return warningPage;
    }

    public void setWarningPage(String warningPage) {
        this.warningPage = warningPage;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getQuotationUrl() {
        return quotationUrl;
    }

    public void setQuotationUrl(String quotationUrl) {
        this.quotationUrl = quotationUrl;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    /**
     * Prints all four fields on one line for logging. Concatenating a null field writes the text
     * "null", so an unset apiUrl shows as apiUrl=null.
     */
    @Override
    public String toString() {
        return "UrlConfigInfo{warningPage=" + warningPage + ", apiUrl=" + apiUrl
                + ", quotationUrl=" + quotationUrl + ", wapUrl=" + wapUrl + "}";
    }
}
