/*
 * Callback that reports a message dialog's result as an int and a Bundle.
 */
package com.dralavo.ballballconsult.view.dialog;

import android.os.Bundle;

public interface MessageDialogCallBack {
    void onMessageDialogResult(int which, Bundle args);
}
