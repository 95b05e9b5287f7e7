package com.dralavo.ballballconsult.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current time and date formatting.
 */
public class TimeUtils {

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * The time in milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String getDateToString(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(milliseconds));
    }
}
