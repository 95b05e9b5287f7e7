/*
 * Stand-in for the in-house framework's AndroidUtils (com.qipai.core.android.utils),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display facts read from a context's resources.
 */
public class AndroidUtils {

    /** Screen size in pixels. */
    public static class ScreenSize {
        public int width;
        public int height;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        ScreenSize size = new ScreenSize();
        size.width = metrics.widthPixels;
        size.height = metrics.heightPixels;
        return size;
    }
}
