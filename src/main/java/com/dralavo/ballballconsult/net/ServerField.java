/*
 * Shared server constants and conversions: status codes, paging defaults, and a string-encoded
 * boolean in which "1" is true and "0" is false.
 */
package com.dralavo.ballballconsult.net;

import android.content.Context;
import android.support.annotation.StringDef;

import com.dralavo.ballballconsult.net.message.FailureMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServerField {

    /**
     * default server page size
     */
    public static final int DEFAULT_SERVER_PAGE_SIZE = 15;

    /**
     * global success code
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * global failure code
     */
    public static final int CODE_FAILURE = 400;

    /**
     *
     * 10017  token失效
     * */
    public static final int CODE_TOKEN_EXPIRATION = 10017;

    /**
     * server index first index
     */
    public static final int SERVER_FIRST_INDEX = 1;


    /**
     * Source-only marker that lets lint restrict annotated String values to "0" or "1"; nothing is
     * checked at runtime.
     */
    @StringDef({"0", "1"})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Boolean {
    }
    public static final String TRUE = "1";
    public static final String FALSE = "0";

    /**
     * The context is not used; the result is just the message's own text.
     */
    public static String convertFailureText(Context context, FailureMessage message) {
        return message.getMessageText();
    }

    public static long covertTime(String time) {
        // Scales a seconds string to milliseconds, e.g. "1500" becomes 1500000; null or
        // non-numeric text throws NumberFormatException.
        return Long.valueOf(time) * 1000L;
    }

    public static boolean Boolean(@ServerField.Boolean String value) {
        // Only exactly "1" gives true; null, "0" or any other text gives false.
        return TRUE.equals(value);
    }

    public static String convertBoolean(boolean value) {
        return value ? ServerField.TRUE : ServerField.FALSE;
    }

}
