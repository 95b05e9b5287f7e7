/*
 * Stand-in for the shizhefei indicator library's FixedIndicatorView (com.shizhefei.view.indicator),
 * which no registry serves: written from the app's own calls.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator whose tabs share its width equally; an optional centre view sits in the middle of the
 * row without being a tab. The scroll bar is drawn on the selected tab.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private final List<View> tabs = new ArrayList<View>();
    private IndicatorAdapter adapter;
    private View centerView;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private ScrollBar scrollBar;
    private OnTransitionTextListener onTransitionListener;

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        buildTabs();
    }

    public void setCenterView(View centerView) {
        this.centerView = centerView;
        buildTabs();
    }

    private void buildTabs() {
        removeAllViews();
        tabs.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = adapter.getViewForTab(i, null, this);
            tab.setOnClickListener(v -> {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position);
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (centerView != null) {
            addView(centerView, count / 2, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(currentItem);
    }

    /** Marks the tab selected, restyles every tab through the transition listener. */
    @Override
    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabs.get(i);
            tab.setSelected(i == position);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i == position);
            }
        }
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener listener) {
        onTransitionListener = listener;
        setCurrentItem(currentItem);
    }

    /** A background bar is drawn behind the tabs, a top or bottom bar over them. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean behind = scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
        if (behind) {
            drawScrollBar(canvas);
        }
        super.dispatchDraw(canvas);
        if (!behind) {
            drawScrollBar(canvas);
        }
    }

    private void drawScrollBar(Canvas canvas) {
        if (scrollBar != null && currentItem >= 0 && currentItem < tabs.size()) {
            View tab = tabs.get(currentItem);
            scrollBar.draw(canvas, tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        }
    }
}
