package com.dralavo.ballballconsult.view.recylcerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter: joins its cells into one list (the rows of each cell in turn), applies
 * its layout manager and decorations when attached, shows a single loading or failure row while a
 * page loads or after it failed, and asks for more rows at the end of the list.
 */
public class QHRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int STATE_ROWS = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAILURE = 2;
    private static final int TYPE_LOADING = -1;
    private static final int TYPE_FAILURE = -2;

    private final List<RecyclerViewCell<?>> cells = new ArrayList<>();
    private final List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    private OnPageRefreshListener onPageRefreshListener;
    private int state = STATE_ROWS;
    private boolean loadMoreOpen;
    private boolean loadingMore;
    private int currentSize;
    private int totalSize;

    /**
     * The rows take their context from the list they are shown in.
     */
    public QHRecyclerViewAdapter(Context context) {
    }

    public void addCell(RecyclerViewCell<?> cell) {
        cells.add(cell);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        itemDecorations.add(itemDecoration);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A layout manager the screen set itself is kept.
        if (recyclerView.getLayoutManager() == null && layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        for (RecyclerView.ItemDecoration decoration : itemDecorations) {
            boolean applied = false;
            for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                applied |= recyclerView.getItemDecorationAt(i) == decoration;
            }
            if (!applied) {
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnPageRefreshListener(OnPageRefreshListener onPageRefreshListener) {
        this.onPageRefreshListener = onPageRefreshListener;
    }

    /** Asks for more rows at the end of the list while fewer than the total are shown. */
    public void openLoadMore() {
        loadMoreOpen = true;
    }

    /** Starts paging again: no rows counted yet. */
    public void initPage() {
        currentSize = 0;
        totalSize = 0;
        loadingMore = false;
    }

    /** Lets the end of the list ask for more again; notifySuccess shows the new rows. */
    public void prepare() {
        loadingMore = false;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /** Shows the loading row and asks the page-refresh listener for the first page. */
    public void notifyRefresh() {
        state = STATE_LOADING;
        notifyDataSetChanged();
        if (onPageRefreshListener != null) {
            onPageRefreshListener.onPageRefresh();
        }
    }

    /** Shows the cells' rows. */
    public void notifySuccess() {
        state = STATE_ROWS;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Shows the failure row; a tap on it refreshes the page again. */
    public void notifyFailure() {
        state = STATE_FAILURE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (state != STATE_ROWS) {
            return 1;
        }
        int count = 0;
        for (RecyclerViewCell<?> cell : cells) {
            count += cell.getCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (state != STATE_ROWS) {
            return state == STATE_LOADING ? TYPE_LOADING : TYPE_FAILURE;
        }
        for (int i = 0; i < cells.size(); i++) {
            if (position < cells.get(i).getCount()) {
                return i;
            }
            position -= cells.get(i).getCount();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 0) {
            return cells.get(viewType).createViewHolder(parent, viewType);
        }
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        if (viewType == TYPE_LOADING) {
            textView.setText("加载中...");
        } else {
            textView.setText("加载失败，点击重试");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyRefresh();
                }
            });
        }
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType < 0) {
            return;
        }
        int offset = 0;
        for (int i = 0; i < viewType; i++) {
            offset += cells.get(i).getCount();
        }
        cells.get(viewType).bindViewHolder(holder, position - offset);
        if (loadMoreOpen && !loadingMore && position == getItemCount() - 1
                && currentSize < totalSize && onLoadMoreListener != null) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
