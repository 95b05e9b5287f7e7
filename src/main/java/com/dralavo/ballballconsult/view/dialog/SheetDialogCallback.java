/*
 * Callback for a sheet dialog's result: request and type codes, the chosen text and an extra
 * Bundle.
 */
package com.dralavo.ballballconsult.view.dialog;

import android.os.Bundle;

public interface SheetDialogCallback {
    void onSheetDialogResult(int requestCode, int typeCode, String selectedItem, Bundle args);
}
