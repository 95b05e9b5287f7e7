/*
 * Base RecyclerView view holder that runs an overridable bindView hook at construction and offers
 * a typed lookup on the item view.
 */
package com.dralavo.ballballconsult.mode.hodel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemHolder extends RecyclerView.ViewHolder {

    public RecyclerItemHolder(View itemView) {
        super(itemView);
        // Runs inside the superclass constructor, so subclass field initializers have not run yet
        // when a subclass's bindView executes.
        bindView();
    }

    protected void bindView() {

    }

    protected final <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }
}
