package com.smart.dntz.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and point amounts as text: at most two decimals (cut, not rounded), no trailing zeros,
 * never in E notation; null shows "0". E.g. 12.345 -> "12.34", 100.00 -> "100".
 */
public class MoneyFormatter {

    private MoneyFormatter() {
    }

    public static String format(BigDecimal amount) {
        if (amount == null) {
            return "0";
        }
        return amount.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }
}
