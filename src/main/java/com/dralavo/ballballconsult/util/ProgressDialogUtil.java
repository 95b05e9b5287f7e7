/*
 * Keeps a single progress dialog in a static field. show reuses it for the same context and
 * rebuilds it for a different one. cancel dismisses it and clears the field.
 */
package com.dralavo.ballballconsult.util;

import android.content.Context;

/**
 * 进度的提示框对话框Util
 */

public class ProgressDialogUtil {

    private static MyProgressDialog dialog;

    public static void show(Context context, String message, boolean cancelable) {
        if (dialog == null) {
            initProgressDialog(context, message, cancelable);
        } else {
            // Contexts are compared by identity. With the same context, the earlier message and
            // cancelable flag stay and the new values are ignored.
            if (dialog.getContext() != context) {
                cancel();
                initProgressDialog(context, message, cancelable);
            }
        }

        // Skips show when the dialog is already visible, so repeated calls are harmless.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private static void initProgressDialog(Context context, String message, boolean cancelable) {
        dialog = new MyProgressDialog(context, message, cancelable);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses the dialog when it is showing, and always drops the reference, so a hidden dialog
     * no longer holds its context.
     */
    public static void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

}
