/*
 * Stand-in for the in-house framework's LogUtils (com.qipai.core.android.log),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.log;

import android.util.Log;

/**
 * Logging through android.util.Log; a null message is logged as "null".
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
