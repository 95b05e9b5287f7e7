/*
 * Stand-in for the in-house framework's DateTimeFormat (com.qipai.core.android.utils),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateTimeFormat {

    /** For example "2024-05-01 13:05:09". */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
