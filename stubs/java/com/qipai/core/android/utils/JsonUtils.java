/*
 * Stand-in for the in-house framework's JsonUtils (com.qipai.core.android.utils),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.utils;

import org.json.JSONObject;

/**
 * JSON checks.
 */
public class JsonUtils {

    /** True for a non-null object with at least one key. */
    public static boolean isNotEmptyJson(JSONObject json) {
        return json != null && json.length() > 0;
    }
}
