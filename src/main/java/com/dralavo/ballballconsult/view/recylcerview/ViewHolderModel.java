package com.dralavo.ballballconsult.view.recylcerview;

import android.view.View;

import com.dralavo.ballballconsult.mode.hodel.RecyclerItemHolder;

/**
 * A row holder that shows one model value.
 */
public abstract class ViewHolderModel<T> extends RecyclerItemHolder {

    public ViewHolderModel(View itemView) {
        super(itemView);
    }

    public abstract void bindModel(T model);
}
