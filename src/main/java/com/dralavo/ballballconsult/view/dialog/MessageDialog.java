package com.dralavo.ballballconsult.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Message dialog built from the arguments DialogFactory.MessageBuilder puts ("message",
 * "isCancelButtonVisible", "extra"): an OK button and, if asked, a cancel button; the button
 * pressed (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) goes with "extra" to a host
 * activity that is a MessageDialogCallBack.
 */
public class MessageDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getActivity() instanceof MessageDialogCallBack) {
                    ((MessageDialogCallBack) getActivity()).onMessageDialogResult(which, args.getBundle("extra"));
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(args.getString("message"))
                .setPositiveButton("确定", listener);
        if (args.getBoolean("isCancelButtonVisible")) {
            builder.setNegativeButton("取消", listener);
        }
        return builder.create();
    }
}
