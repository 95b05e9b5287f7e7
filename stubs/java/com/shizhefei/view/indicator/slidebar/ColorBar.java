/*
 * Stand-in for the shizhefei indicator library's ColorBar (com.shizhefei.view.indicator.slidebar),
 * which no registry serves: written from the app's own calls.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A bar of one colour, height pixels high (0: the tab's full height), placed by its gravity
 * (BOTTOM unless given).
 */
public class ColorBar implements ScrollBar {

    private final Paint paint = new Paint();
    private final int height;
    private final Gravity gravity;

    public ColorBar(Context context, int color, int height) {
        this(context, color, height, Gravity.BOTTOM);
    }

    public ColorBar(Context context, int color, int height, Gravity gravity) {
        paint.setColor(color);
        this.height = height;
        this.gravity = gravity;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        int barHeight = height == 0 ? bottom - top : height;
        int barTop;
        if (gravity == Gravity.TOP) {
            barTop = top;
        } else if (gravity == Gravity.BOTTOM) {
            barTop = bottom - barHeight;
        } else {
            barTop = (top + bottom - barHeight) / 2;
        }
        canvas.drawRect(left, barTop, right, barTop + barHeight, paint);
    }
}
