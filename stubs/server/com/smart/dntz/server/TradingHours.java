// Part of the server stand-in for the tests and the start: when the market trades.
package com.smart.dntz.server;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A trading week in Beijing time: each trading day (Monday to Friday, not a holiday) opens at
 * {@link #open} and closes at {@link #close}, on the next morning when close is not after open
 * (default 08:00 to 04:00 next day, so the market is shut 04:00-08:00 and from Saturday 04:00 to
 * Monday 08:00).
 */
public final class TradingHours {
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    public volatile LocalTime open = LocalTime.of(8, 0);
    public volatile LocalTime close = LocalTime.of(4, 0);
    /** Days whose session does not open. */
    public final Set<LocalDate> holidays = ConcurrentHashMap.newKeySet();

    public boolean isOpen(Instant instant) {
        ZonedDateTime now = instant.atZone(ZONE);
        LocalDate today = now.toLocalDate();
        return inSession(today, now) || inSession(today.minusDays(1), now);
    }

    private boolean inSession(LocalDate day, ZonedDateTime now) {
        if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY || holidays.contains(day)) {
            return false;
        }
        ZonedDateTime start = day.atTime(open).atZone(ZONE);
        ZonedDateTime end = (close.isAfter(open) ? day : day.plusDays(1)).atTime(close).atZone(ZONE);
        return !now.isBefore(start) && now.isBefore(end);
    }
}
