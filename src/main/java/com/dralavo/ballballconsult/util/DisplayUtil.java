/*
 * Converts dip to pixels by the screen's density, rounding to the nearest pixel.
 */
package com.dralavo.ballballconsult.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DisplayUtil {

    public static int dipToPix(Context context, float dip) {
        // Adding 0.5 before the cast rounds: 3 dip at density 1.5 is 4.5, plus 0.5 casts to 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
