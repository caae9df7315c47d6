package cn.smart.base.utils;

import java.util.regex.Pattern;

/**
 * Mainland China mobile number checks: 11 digits, "1" then 3-9, then nine digits.
 */
public class PhoneNumberUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
