/*
 * Stand-in for the combineview library's RecyclerViewCell, which no registry serves: the abstract
 * cell that the app's cells extend. A cell owns a run of rows in a QHRecyclerViewAdapter; the
 * public create/bind bridges let the adapter reach the cell's protected hooks.
 */
package com.luyinbros.combineview.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class RecyclerViewCell<VH extends RecyclerView.ViewHolder> {

    /** Number of rows this cell shows now. */
    public abstract int getCount();

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(VH holder, int position);

    public final VH createViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }
}
