/*
 * Reserves a strip of size pixels after each row in getItemOffsets, below it in a vertical list
 * and to its right otherwise. onDraw then paints that strip grey for every attached child, the
 * last one included.
 */
package com.dralavo.ballballconsult.view.recylcerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin grey divider after each row: below it in a vertical list, to its right in a horizontal
 * one.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public MyItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Whole pixels of one dp, never below 1: density 2.625 gives 2, and density 0.75 truncates
        // to 0 and becomes 1.
        this.size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayoutManager.VERTICAL is handled as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
