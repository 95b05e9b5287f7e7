/*
 * Dialog with its own style and layout that shows one line of text, falling back to a fixed
 * loading text when the message is null or empty.
 */
package com.dralavo.ballballconsult.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;

public class MyProgressDialog extends Dialog {

    private TextView tvMessage;

    public MyProgressDialog(@NonNull Context context, String message, boolean cancelable) {
        super(context, R.style.MyProgressDialog);
        setContentView(R.layout.dialog_progress_simple);
        // Must come after setContentView, because the TextView exists only once the layout is
        // inflated.
        tvMessage = (TextView) findViewById(R.id.tv_message);
        setCancelable(cancelable);
        tvMessage.setText(TextUtils.isEmpty(message) ? "玩命加载中..." : message);
    }
}
