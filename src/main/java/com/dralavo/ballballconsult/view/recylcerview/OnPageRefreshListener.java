package com.dralavo.ballballconsult.view.recylcerview;

/**
 * Asked to load the first page again.
 */
public interface OnPageRefreshListener {
    void onPageRefresh();
}
