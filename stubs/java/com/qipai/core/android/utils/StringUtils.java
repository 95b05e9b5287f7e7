/*
 * Stand-in for the in-house framework's StringUtils (com.qipai.core.android.utils),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.utils;

/**
 * String checks.
 */
public class StringUtils {

    /** True for a non-null string with at least one character. */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
