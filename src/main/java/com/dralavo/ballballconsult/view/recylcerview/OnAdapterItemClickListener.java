package com.dralavo.ballballconsult.view.recylcerview;

/**
 * Told the position of a tapped row within its cell.
 */
public interface OnAdapterItemClickListener {
    void onAdapterItemClick(int position);
}
