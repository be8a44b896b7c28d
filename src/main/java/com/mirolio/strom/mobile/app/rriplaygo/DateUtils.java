package com.mirolio.strom.mobile.app.rriplaygo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the API are ISO-8601 in GMT ("2026-12-31T20:00:00Z"); they are shown in the device's
 * time zone.
 */
public class DateUtils {

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String date, String pattern) {
        Date parsed = parse(date);
        return parsed == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(parsed);
    }

    /**
     * The hour of a GMT time stamp, e.g. "20:05".
     */
    public static String toNormalHourGMT(String timestamp) {
        return format(timestamp, "HH:mm");
    }

    /**
     * A date to show, e.g. "31 Dec 2026, 20:00"; empty for a date that can't be read.
     */
    public static String normalize(String date) {
        return format(date, "d MMM yyyy, HH:mm");
    }

    /**
     * Whether the date has passed; a date that can't be read has not.
     */
    public static boolean isBeforeNow(String date) {
        Date parsed = parse(date);
        return parsed != null && parsed.before(new Date());
    }
}
