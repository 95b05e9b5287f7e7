/*
 * Stand-in for the in-house framework's ApplicationUtils (com.qipai.core.android.utils),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.utils;

import android.content.Context;

/**
 * The process-wide instance, made on first use.
 */
public class ApplicationUtils {

    private static ApplicationUtils instance;

    public static synchronized ApplicationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ApplicationUtils();
        }
        return instance;
    }
}
