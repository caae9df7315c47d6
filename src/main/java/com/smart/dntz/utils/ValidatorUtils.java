package com.smart.dntz.utils;

import cn.smart.base.utils.PhoneNumberUtil;

/**
 * Checks of the real-name form; each answers the error text, or null when the value is valid.
 */
public final class ValidatorUtils {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    private ValidatorUtils() {
    }

    /** An 18-character resident ID: 17 digits and a check character (a digit or X) that matches them. */
    public static String validateIdCard(String idCard) {
        String error = "请输入正确的身份证号";
        if (idCard == null || !idCard.toUpperCase().matches("\\d{17}[\\dX]")) {
            return error;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17)) ? null : error;
    }

    public static String validatePhone(String phone) {
        return PhoneNumberUtil.isValidPhone(phone) ? null : "请输入正确的手机号";
    }

    /** A bank card number: 16 to 19 digits. */
    public static String validateBankCard(String bankCard) {
        return bankCard != null && bankCard.matches("\\d{16,19}") ? null : "请输入正确的银行卡号";
    }
}
