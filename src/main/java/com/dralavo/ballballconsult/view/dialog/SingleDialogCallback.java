/*
 * Callback for a click in a single-choice dialog: which, position, the selected text and a Bundle.
 */
package com.dralavo.ballballconsult.view.dialog;

import android.os.Bundle;

public interface SingleDialogCallback {
    void onSingleDialogItemClick(int which, int position, String selectedItem, Bundle args);
}
