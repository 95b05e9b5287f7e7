/*
 * Stand-in for the in-house framework's QpApplicationPreference (com.qipai.core.android.app),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes on the app's SharedPreferences file, so values outlive the instance.
 */
public class QpApplicationPreference {

    private final SharedPreferences preferences;

    public QpApplicationPreference(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
