/*
 * Fluent builders that pack dialog options into a Bundle and show dialog fragments through a
 * FragmentActivity's support FragmentManager. Each show first looks up its fixed tag and returns
 * if a fragment with that tag already exists, so repeated calls do not stack dialogs. A context
 * that is not a FragmentActivity only gets a printed stack trace. A separate helper dismisses
 * whatever fragment is tagged "LoadingDialog".
 */
package com.dralavo.ballballconsult.util;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.dralavo.ballballconsult.view.dialog.MessageDialog;
import com.dralavo.ballballconsult.view.dialog.OnSelectedItemListener;
import com.dralavo.ballballconsult.view.dialog.SingleDialogDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建Dialog的工厂类，采用链式调用
 */

public class DialogFactory {

    /**
     * Callback that receives a builder so callers can configure it inline, as SheetBuilder.andThen
     * does.
     */
    public interface DialogConsumer<T> {

        void accept(T builder);

    }

    /**
     * Does nothing when no fragment carries the tag; a fragment with that tag that is not a
     * DialogFragment makes the cast throw.
     */
    public static void dismissLoadingDialog(FragmentActivity activity) {
        DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Builds a single-choice list dialog; options accumulate across the add calls and are passed
     * to the dialog as an ArrayList argument.
     */
    public static final class SingleBuilder {

        /**
         *  单选对话框
         */

        private int requestCode = 0;

        private String title;

        private String selectedName;

        /**
         * The default -1 passes the bounds check in show, so it is still put into the arguments.
         */
        private int selectedPosition = -1;

        private OnSelectedItemListener onSelectedListener;

        private Bundle extra;

        /**
         * Never reassigned, which keeps the ArrayList cast in show valid; duplicate entries are
         * kept.
         */
        private List<String> selectList = new ArrayList<>();

        /**
         * IntRange only guides lint; negative values are stored unchanged.
         */
        public SingleBuilder setRequestCode(@IntRange(from = 0) int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public SingleBuilder setOnSelectedListener(OnSelectedItemListener onSelectedListener) {
            this.onSelectedListener = onSelectedListener;
            return this;
        }

        public SingleBuilder setExtra(Bundle extra) {
            this.extra = extra;
            return this;
        }

        public SingleBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SingleBuilder setSelectedName(String name) {
            this.selectedName = name;
            return this;
        }

        public SingleBuilder setSelectedPosition(int position) {
            this.selectedPosition = position;
            return this;
        }

        /**
         * A null or empty array is ignored, but null or empty elements inside it are added, unlike
         * addSelectText.
         */
        public SingleBuilder addSelectArray(String[] selectArray) {
            if (selectArray != null && selectArray.length != 0) {
                for (String text : selectArray) {
                    selectList.add(text);
                }
            }
            return this;
        }

        /**
         * Copies the elements into this builder's own list, so later changes to the caller's list
         * do not affect it.
         */
        public SingleBuilder addSelectList(List<String> selectList) {
            if (selectList != null && selectList.size() != 0) {
                this.selectList.addAll(selectList);
            }
            return this;
        }

        /**
         * Null and empty strings are skipped.
         */
        public SingleBuilder addSelectText(String text) {
            if (!TextUtils.isEmpty(text)) {
                selectList.add(text);
            }
            return this;
        }

        public void show(Context context) {
            // With no options, no dialog is created at all.
            if (selectList.size() == 0) {
                return;
            }

            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();

                // An existing "SingleDialog" fragment makes this call a no-op, even if its options
                // differ.
                DialogFragment singleDialog = (DialogFragment)fragmentManager.findFragmentByTag("SingleDialog");
                if (singleDialog == null) {
                    SingleDialogDialog singleDialogDialog = new SingleDialogDialog();
                    Bundle argument = new Bundle();
                    argument.putString("title", title);
                    argument.putStringArrayList("selectList", (ArrayList<String>) selectList);
                    if (!TextUtils.isEmpty(selectedName)) {
                        argument.putString("selectedName", selectedName);
                    }
                    // Only the upper bound is checked: position 5 with 3 options prints a stack
                    // trace and leaves the key out, while negative values pass.
                    if (selectedPosition < selectList.size()) {
                        argument.putInt("selectedPosition", selectedPosition);
                    } else {
                        new IllegalStateException("非法的selectedPosition").printStackTrace();
                    }
                    argument.putInt("requestCode", requestCode);
                    if (extra != null) {
                        argument.putBundle("extra", extra);
                    }
                    singleDialogDialog.setArguments(argument);
                    // The listener is set on the instance, not stored in the arguments Bundle.
                    if (onSelectedListener != null) {
                        singleDialogDialog.setOnSelectedListener(onSelectedListener);
                    }

                    singleDialogDialog.show(fragmentManager, "SingleDialog");
                    // Commits the show transaction at once, so a second show right after finds the
                    // tag and returns instead of adding a duplicate.
                    fragmentManager.executePendingTransactions();
                }
            } else {
                new IllegalStateException("不支持的activity").printStackTrace();
            }
        }

    }

    /**
     * Collects action texts, a request code and extras; it is created only through
     * createSheetDialogBuilder because its constructor is private.
     */
    public static final class SheetBuilder {

        /**
         * Defaults to -1, unlike SingleBuilder's 0.
         */
        private int requestCode = -1;

        private List<String> actionTextList = new ArrayList<>();

        private Bundle extra;

        private SheetBuilder() {}

        public SheetBuilder setRequestCode(@IntRange(from = 0) int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public SheetBuilder addActionText(String actionText) {
            if (!TextUtils.isEmpty(actionText)) {
                actionTextList.add(actionText);
            }
            return this;
        }

        /**
         * Elements are added without the emptiness check that addActionText applies.
         */
        public SheetBuilder addActionArray(String[] actionTextArray) {
            if (actionTextArray != null && actionTextArray.length > 0) {
                for (int i = 0; i < actionTextArray.length; i++) {
                    actionTextList.add(actionTextArray[i]);
                }
            }
            return this;
        }

        public SheetBuilder setExtra(Bundle extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Runs the consumer on this builder and returns the same builder, so conditional setup
         * stays inside the chain; a null consumer throws.
         */
        public SheetBuilder andThen(DialogConsumer<SheetBuilder> consumer) {
            consumer.accept(this);
            return this;
        }


    }

    /**
     * Builds a plain message dialog with an optional cancel button; it is created only through
     * createMessageDialogBuilder.
     */
    public static final class MessageBuilder {

        /**
         * 普通消息对话框
         */

        private int requestCode = -1;

        private String message;

        private Bundle extra;

        private boolean isCancelButtonVisible = true;

        private MessageBuilder() {}

        public MessageBuilder setRequestCode(@IntRange(from = 0) int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public MessageBuilder setMessage(String message) {
            this.message =  message;
            return this;
        }

        public MessageBuilder setExtra(Bundle extra) {
            this.extra = extra;
            return this;
        }

        public MessageBuilder setCancelButtonVisible(boolean isVisible) {
            isCancelButtonVisible = isVisible;
            return this;
        }

        /**
         * Same flow as SingleBuilder.show, but under the tag "messageDialog", and a null message
         * is passed through as is.
         */
        public void show(Context context) {
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                DialogFragment messageDialog = (DialogFragment)fragmentManager.findFragmentByTag("messageDialog");
                if (messageDialog == null) {
                    MessageDialog newDialog = new MessageDialog();
                    Bundle argument = new Bundle();
                    argument.putString("message", message);
                    argument.putInt("requestCode", requestCode);
                    argument.putBoolean("isCancelButtonVisible", isCancelButtonVisible);
                    if (extra != null) {
                        argument.putBundle("extra", extra);
                    }
                    newDialog.setArguments(argument);
                    newDialog.show(fragmentManager, "messageDialog");
                    // Forces the show transaction now so that an immediate repeat call finds the
                    // tag.
                    fragmentManager.executePendingTransactions();
                }
            } else {
                new IllegalStateException("不支持的activity").printStackTrace();
            }
        }

    }

    public static MessageBuilder createMessageDialogBuilder() {
        return new MessageBuilder();
    }

    public static SheetBuilder createSheetDialogBuilder() {
        return new SheetBuilder();
    }

    public static SingleBuilder createSingleBuilder() {
        return new SingleBuilder();
    }

}
