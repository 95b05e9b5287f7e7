/*
 * Stand-in for the shizhefei indicator library's ScrollBar (com.shizhefei.view.indicator.slidebar),
 * which no registry serves: written from the app's own calls.
 */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/**
 * The mark an indicator draws on its selected tab.
 */
public interface ScrollBar {

    /** Where the bar sits: along the top, along the bottom, or behind the tab. */
    enum Gravity {
        TOP, BOTTOM, CENTENT_BACKGROUND
    }

    Gravity getGravity();

    /** Draws the bar for the selected tab, whose bounds are given. */
    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
