/*
 * Stand-in for the shizhefei indicator library's OnTransitionTextListener (com.shizhefei.view.indicator.transition),
 * which no registry serves: written from the app's own calls.
 */
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

/**
 * Styles text tabs: the selected tab takes the selected colour and size (in sp), the others the
 * unselected ones. Size is left alone until setSize is called.
 */
public class OnTransitionTextListener {

    private boolean colorSet;
    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        colorSet = true;
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /** Applies the style to a tab that is a TextView. */
    public void onTransition(View tab, boolean selected) {
        if (tab instanceof TextView) {
            TextView textView = (TextView) tab;
            if (colorSet) {
                textView.setTextColor(selected ? selectColor : unSelectColor);
            }
            if (selectSize > 0) {
                textView.setTextSize(selected ? selectSize : unSelectSize);
            }
        }
    }
}
