package com.dralavo.ballballconsult.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;

/**
 * Single-choice list dialog built from the arguments DialogFactory.SingleBuilder puts ("title",
 * "selectList", "selectedName", "selectedPosition", "requestCode", "extra"). A pick goes to the
 * OnSelectedItemListener, or, with none, to a host activity that is a SingleDialogCallback.
 */
public class SingleDialogDialog extends DialogFragment {

    private OnSelectedItemListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedItemListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final ArrayList<String> selectList = args.getStringArrayList("selectList");
        // The position wins; without one, the item named selectedName is checked.
        int checked = args.getInt("selectedPosition", -1);
        if (checked < 0 && args.getString("selectedName") != null) {
            checked = selectList.indexOf(args.getString("selectedName"));
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setSingleChoiceItems(selectList.toArray(new String[selectList.size()]), checked,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (onSelectedListener != null) {
                                    onSelectedListener.onSelectedItem(which);
                                } else if (getActivity() instanceof SingleDialogCallback) {
                                    ((SingleDialogCallback) getActivity()).onSingleDialogItemClick(
                                            args.getInt("requestCode"), which, selectList.get(which),
                                            args.getBundle("extra"));
                                }
                                dismiss();
                            }
                        })
                .create();
    }
}
