/*
 * Stand-in for the shizhefei indicator library's Indicator (com.shizhefei.view.indicator),
 * which no registry serves: written from the app's own calls.
 */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * A row of tabs, one selected, whose views come from an adapter.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setCurrentItem(int position);

    /** Told the position of a tapped tab. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionTextListener listener);

    /** Supplies the tabs. */
    interface IndicatorAdapter {
        int getCount();

        View getViewForTab(int position, View convertView, ViewGroup container);
    }

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
