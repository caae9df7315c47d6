package com.smart.dntz.constant;

/**
 * Purposes of an SMS check code, sent as ApiService.sendCheckCode's "checkCodeType".
 */
public final class CheckCodeType {

    public static final String LOGIN = "LOGIN";
    public static final String REGISTER = "REGISTER";
    public static final String RESET_PASSWORD = "RESET_PASSWORD";

    private CheckCodeType() {
    }
}
