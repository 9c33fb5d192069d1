package com.lj250.bt.utils;

/**
 * Turns a time into the text a list shows beside a message.
 */
public final class TimeConverter {

    private TimeConverter() {
    }

    /** Relative to today: the time of day, "昨天", the weekday within a week, else the date. */
    public static String formatMillis(long millis) {
        return DateUtils.formatRelativeTime(millis);
    }
}
