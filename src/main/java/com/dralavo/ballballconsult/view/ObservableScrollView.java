package com.dralavo.ballballconsult.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A scroll view that reports each scroll to its ScrollViewListener; a NestedScrollView, so the
 * lists inside it show all their rows.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Told the previous and the new scroll y, and whether it scrolled back toward the top (new y
     * below the previous one).
     */
    public interface ScrollViewListener {
        void onScroll(int oldy, int dy, boolean isUp);
    }

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(oldt, t, t < oldt);
        }
    }
}
