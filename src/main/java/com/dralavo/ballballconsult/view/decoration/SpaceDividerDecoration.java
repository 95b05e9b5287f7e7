package com.dralavo.ballballconsult.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A small empty space between the rows of a vertical list; with includeEdge, also above the first
 * row and below the last.
 */
public class SpaceDividerDecoration extends RecyclerView.ItemDecoration {

    private final boolean includeEdge;

    public SpaceDividerDecoration(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        outRect.set(0, position == 0 && includeEdge ? space : 0, 0,
                position < last || includeEdge ? space : 0);
    }
}
