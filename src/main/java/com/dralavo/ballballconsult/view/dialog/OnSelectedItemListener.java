/*
 * Callback that receives the index of the item the user selected.
 */
package com.dralavo.ballballconsult.view.dialog;

public interface OnSelectedItemListener {
    public void onSelectedItem(int index);
}
