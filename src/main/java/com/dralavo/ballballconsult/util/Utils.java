package com.dralavo.ballballconsult.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device information.
 */
public class Utils {

    /**
     * The device id from TelephonyManager, or "" where the device refuses it.
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            return id != null ? id : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
