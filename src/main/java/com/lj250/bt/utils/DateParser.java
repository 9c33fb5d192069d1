package com.lj250.bt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's date strings ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), or
 * a millisecond or second epoch as digits.
 */
public final class DateParser {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateParser() {
    }

    /** The date, or null when the text is blank or in none of the formats. */
    public static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String s = text.trim();
        if (s.matches("\\d{10,13}")) {
            long n = Long.parseLong(s);
            return new Date(s.length() == 10 ? n * 1000L : n);
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
