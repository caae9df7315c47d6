package cn.smart.base.utils;

/**
 * Display of epoch-millisecond times; the same format as {@link TimeUtils#formatTime(long)}.
 */
public class DateUtil {

    /** "yyyy-MM-dd HH:mm" in the device's time zone. */
    public static String formatTime(long millis) {
        return TimeUtils.formatTime(millis);
    }
}
