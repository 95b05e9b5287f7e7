package com.dralavo.ballballconsult.view.recylcerview;

/**
 * Asked for the next page when the list reaches its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
