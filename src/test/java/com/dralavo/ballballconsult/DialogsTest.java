/*
 * Exercises the dialogs that DialogFactory and ProgressDialogUtil build, inside a bare
 * FragmentActivity host that records the message dialog's result. Each test shows dialogs, reads
 * them through Robolectric shadows and clicks them. It then idles the main looper so posted
 * dismissals and callbacks run, and asserts what the host or a listener received.
 */
package com.dralavo.ballballconsult;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralavo.ballballconsult.util.DialogFactory;
import com.dralavo.ballballconsult.util.MyProgressDialog;
import com.dralavo.ballballconsult.util.ProgressDialogUtil;
import com.dralavo.ballballconsult.view.dialog.MessageDialogCallBack;
import com.dralavo.ballballconsult.view.dialog.SingleDialogDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends AppTest {

    /** A screen that takes message dialog results. */
    public static class Host extends FragmentActivity implements MessageDialogCallBack {
        /**
         * The last button code and extra bundle reported through onMessageDialogResult; 0 and null
         * until a press.
         */
        int which;
        Bundle args;

        @Override
        public void onMessageDialogResult(int which, Bundle args) {
            this.which = which;
            this.args = args;
        }
    }

    private Host host;

    @Before
    public void startHost() {
        // A fresh host before each test, so fragments from one test never remain for the next.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private AlertDialog shown(String tag) {
        // The fragment is found by the tag its builder shows it under. A missing fragment ends in
        // a NullPointerException here, and a dialog that is not showing fails the assert.
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        // Reads the list entries as the shadow records them, so they can be compared with plain
        // strings.
        for (CharSequence item : shadowOf(dialog).getItems()) {
            items.add(item.toString());
        }
        return items;
    }

    /** Single choice shows title, items and preselection, reports the pick, never stacks, skips an empty list. */
    @Test
    public void singleChoiceDialog() {
        // A list whose only item is empty must show nothing, so no fragment carries the tag
        // afterwards.
        DialogFactory.createSingleBuilder().setTitle("排序").addSelectText("").show(host);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("SingleDialog"));

        List<Integer> picked = new ArrayList<>();
        DialogFactory.SingleBuilder builder = DialogFactory.createSingleBuilder().setTitle("排序")
                .addSelectArray(new String[]{"时间", "热度", "评论"}).setSelectedPosition(1)
                .setOnSelectedListener(picked::add);
        builder.show(host);
        // The second show while the first dialog is still there must not add another
        // SingleDialogDialog, which the count of 1 checks.
        builder.show(host);
        int dialogs = 0;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            dialogs += fragment instanceof SingleDialogDialog ? 1 : 0;
        }
        assertEquals(1, dialogs);
        AlertDialog dialog = shown("SingleDialog");
        assertEquals("排序", shadowOf(dialog).getTitle().toString());
        assertEquals(Arrays.asList("时间", "热度", "评论"), items(dialog));
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        // Clicking item 2, "评论", reaches the listener set on the builder, so picked becomes [2],
        // and the dialog dismisses itself.
        shadowOf(dialog).clickOnItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(2), picked);
        assertFalse(dialog.isShowing());

        // Position 5 is past the two items, so the list reports INVALID_POSITION (-1) and nothing
        // is checked.
        DialogFactory.createSingleBuilder().addSelectText("主流").addSelectText("欧洲").setSelectedPosition(5).show(host);
        dialog = shown("SingleDialog");
        assertEquals(Arrays.asList("主流", "欧洲"), items(dialog));
        assertEquals(ListView.INVALID_POSITION, dialog.getListView().getCheckedItemPosition());
    }

    /** The message dialog shows its message, OK and an optional cancel, and hands the press to the host. */
    @Test
    public void messageDialog() {
        Bundle extra = new Bundle();
        extra.putString("id", "7");
        // There is no setCancelButtonVisible call, so the cancel button shows by default, which
        // the next asserts rely on.
        DialogFactory.createMessageDialogBuilder().setMessage("确定删除吗？").setExtra(extra).show(host);
        AlertDialog dialog = shown("messageDialog");
        assertEquals("确定删除吗？", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // BUTTON_NEGATIVE is -2, and the bundle handed back is the extra with id "7".
        assertEquals(DialogInterface.BUTTON_NEGATIVE, host.which);
        assertEquals("7", host.args.getString("id"));
        assertFalse(dialog.isShowing());

        DialogFactory.createMessageDialogBuilder().setMessage("已保存").setCancelButtonVisible(false).show(host);
        dialog = shown("messageDialog");
        // With the cancel button off, the dialog still returns a negative button, but keeps it
        // GONE.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, host.which);
    }

    /** The progress dialog shows the default text for an empty message, the given one otherwise, and cancels. */
    @Test
    public void progressDialog() {
        // An empty message falls back to the default text. The cancelable flag is checked only in
        // the second call, where false must leave the dialog not cancelable.
        ProgressDialogUtil.show(host, "", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyProgressDialog);
        assertTrue(dialog.isShowing() && ProgressDialogUtil.isShow());
        assertEquals("玩命加载中...", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // ProgressDialogUtil.cancel must both close the dialog and clear isShow.
        ProgressDialogUtil.cancel();
        assertFalse(dialog.isShowing() || ProgressDialogUtil.isShow());

        ProgressDialogUtil.show(host, "正在提交", false);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("正在提交", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        ProgressDialogUtil.cancel();
        assertFalse(dialog.isShowing());
    }
}
