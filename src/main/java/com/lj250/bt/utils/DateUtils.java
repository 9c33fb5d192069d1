package com.lj250.bt.utils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Helper functions for presenting dates. The functions that provide formatted text can do so in the format requested or
 * using a predetermined format.
 * <p>
 * The methods process date/times, as long integers, as the number of milliseconds since the epoch (UTC early 1970).
 */
public class DateUtils {
    /**
     * Convenience formatter for dates, having the form yyyy-MM-dd HH:mm:ss.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
    /**
     * Convenience formatter for dates, having the form yyyy-MM-dd.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd" );

    /**
     * Like the other shared formatters, this one takes the default time zone and locale when the
     * class loads. SimpleDateFormat is not thread-safe, so each instance must be used from one
     * thread at a time.
     */
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat( "yyyy-MM" );

    /**
     * This formats an epoch value, so minutes wrap at the hour. For example, 3,725,000 ms (62 min
     * 5 s) gives "02:05" in a zone whose offset is whole hours.
     */
    public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat( "mm:ss" );

    /**
     * Prevent this class from being instantiated; it simply is a container for static methods.
     */
    private DateUtils() {
        throw new AssertionError();
    }


    /**
     * Returns the date/time on the host system at the time this call was made.
     *
     * @return the host system date/time at the time of the call, in epoch (UTC) milliseconds since the start of 1970
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }


    /**
     * Returns a formatted string representing the current date/time. The string value is generated according to the
     * pattern yyyy-MM-dd HH:mm:ss.
     *
     * @return a formatted string representing the date/time at the time of the call
     */
    public static String formatNow() {
        long currentDateTime = DateUtils.currentTime();
        return DateUtils.formatDateTime( currentDateTime );
    }


    /**
     * Returns a formatted string representing the current date/time using the formatter provided.
     *
     * @param formatter the SimpleDateFormat used to format the date/time
     * @return a formatted string representing the date/time at the time of the call
     */
    public static String formatCurrent( SimpleDateFormat formatter ) {
        long currentDateTime = DateUtils.currentTime();
        return DateUtils.format( currentDateTime, formatter );
    }


    /**
     * Returns a formatted string representing the specified date/time. The string value is generated according to the
     * pattern yyyy-MM-dd.
     *
     * @param date the date/time as an epoch (UTC) milliseconds since the start of 1970
     * @return a formatted string representing the specified date
     */
    public static String formatDate( long date ) {
        return DateUtils.format( date, DateUtils.dateFormat );
    }

    /**
     * 将秒数格式化为“01:20:15”的形式，不足一小时时省略小时部分
     *
     * @param value 时长，单位秒
     * @param sb 用于拼接结果的缓冲区，会先被清空
     * @return 格式化后的值
     */
    public static String formatDuration(int value, StringBuilder sb) {
        // For example, 4815 s gives hour 1, minute 20, second 15, so "01:20:15"; 75 s gives
        // "01:15" with no hour part.
        int hour = value / (60 * 60);
        int minute = 0;
        if (value % (60 * 60) > 0) {
            minute = (value % (60 * 60)) / 60;
        }
        int second = value % 60;
        // Cleared first so the caller can reuse one builder; the returned string is a snapshot of
        // its contents.
        sb.delete(0, sb.length());
        // Hours are only zero-padded below 10, so 100 hours or more print three digits.
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(String.valueOf(hour));
            sb.append(":");
        }
        // Negative input leaves every part at or below zero, which prints "00:00".
        if (minute > 0) {
            if (minute < 10) {
                sb.append("0");
            }
            sb.append(String.valueOf(minute));
            sb.append(":");
        } else {
            sb.append("00:");
        }
        if (second > 0) {
            if (second < 10) {
                sb.append("0");
            }
            sb.append(String.valueOf(second));
        } else {
            sb.append("00");
        }
        return sb.toString();
    }
    @NotNull
    public static String formatMonth(long date) {
        return format(date, monthFormat);
    }

    /**
     * 相对时间
     *
     * @param time 毫秒时间戳
     * @return 相对时间
     */
    public static String formatRelativeTime(long time) {
        // The distance is the absolute number of calendar days, so future times are labelled the same
        // way as past ones.
        DateTime zeroDate = new DateTime();
        DateTime nowDate = new DateTime(time);
        int distance = Math.abs(Days.daysBetween(nowDate.toLocalDate(), zeroDate.toLocalDate()).getDays());
        if (distance < 1) {
            return formatTimeOfDay(nowDate);
        } else if (distance == 1) {
            // 昨天
            return "昨天 " + formatTimeOfDay(nowDate);
        } else if (distance <= 7) {
            // 七天以内，显示星期几
            switch (nowDate.getDayOfWeek()) {
                // Joda numbers weekdays 1 for Monday through 7 for Sunday.
                case 1:
                    return "周一 " + formatTimeOfDay(nowDate);
                case 2:
                    return "周二 " + formatTimeOfDay(nowDate);
                case 3:
                    return "周三 " + formatTimeOfDay(nowDate);
                case 4:
                    return "周四 " + formatTimeOfDay(nowDate);
                case 5:
                    return "周五 " + formatTimeOfDay(nowDate);
                case 6:
                    return "周六 " + formatTimeOfDay(nowDate);
                case 7:
                    return "周日 " + formatTimeOfDay(nowDate);
            }
        } else {
            return nowDate.toString("MM月dd日 " + formatTimeOfDay(nowDate));
        }
        // Only reached if the weekday falls outside 1 to 7.
        return "";
    }


    /**
     * 格式化为时段加钟点，如“下午 03:20”
     *
     * @return 几点钟
     */
    @NonNull
    private static String formatTimeOfDay(DateTime dateTime) {
        String strZone;
        int hourOfDay = dateTime.getHourOfDay();
        // Hour ranges: 0–4 凌晨, 5–10 早上, 11–12 中午, 13–17 下午, 18–23 晚上.
        if (hourOfDay >= 18) {
            strZone = "晚上";
        } else if (hourOfDay >= 13) {
            strZone = "下午";
        } else if (hourOfDay >= 11) {
            strZone = "中午";
        } else if (hourOfDay >= 5) {
            strZone = "早上";
        } else {
            strZone = "凌晨";
        }
        // hh is the 12-hour clock, so 15:20 prints "03:20" and 00:30 prints "12:30" under the 凌晨
        // label.
        String strHour = dateTime.toString("hh:mm");
        return strZone + " " + strHour;
    }

    public static String formatMinuteSecond(long date) {
        return DateUtils.format(date, DateUtils.minuteSecondFormat);
    }

    /**
     * Returns a formatted string representing the specified date/time. The string value is generated according to the
     * pattern yyyy-MM-dd HH:mm:ss.
     *
     * @param date the date/time as an epoch (UTC) milliseconds since the start of 1970
     * @return a formatted string representing the specified date
     */
    public static String formatDateTime( long date ) {
        return DateUtils.format( date, DateUtils.dateTimeFormat );
    }


    /**
     * Returns a formatted string representing the specified date/time using the provided formatter.
     *
     * @param date the date/time as an epoch (UTC) milliseconds since the start of 1970
     * @param formatter the SimpleDateFormat used to format the date
     * @return a formatted string representing the specified date
     */
    public static String format( long date, SimpleDateFormat formatter ) {
        String result = formatter.format( new Date( date ) );
        return result;
    }
}
