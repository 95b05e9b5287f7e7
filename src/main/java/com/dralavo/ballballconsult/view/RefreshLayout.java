package com.dralavo.ballballconsult.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container of the list screens, a SwipeRefreshLayout.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * Told when the user pulls to refresh.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
