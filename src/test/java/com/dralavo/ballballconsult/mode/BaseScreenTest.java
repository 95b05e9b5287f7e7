/*
 * Exercises the shared base-screen behaviour through a GameActivity run under Robolectric: the
 * registry in ApplicationHelper, the back swipe, the right-button helpers, toasts for
 * background-task failures and the permission request. startScreen gives each test a fresh screen
 * and first empties the registry, so an entry left by an earlier test cannot satisfy the registry
 * check. The swipe and failWith helpers drive the screen as a user or a failing task would. The
 * tests then read the outcome back from Robolectric shadows after idling the main looper.
 */
package com.dralavo.ballballconsult.mode;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.view.ApplicationHelper;
import com.dralavo.ballballconsult.view.activity.GameActivity;
import com.dralavo.ballballconsult.view.dialog.LoadingProgressDialog;
import com.qipai.android.mvc.AsyncWorker;
import com.qipai.core.android.rpc.exception.NetworkException;
import com.qipai.core.android.rpc.exception.RemoteServerException;
import com.qipai.core.android.rpc.exception.RpcException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseScreenTest extends AppTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void startScreen() {
        // The registry is a singleton that outlives each test's activity, so it is cleared before
        // a new screen registers itself.
        ApplicationHelper.getInstance().getActivities().clear();
        // setup() runs create, start and resume, so the screen is registered and laid out before
        // any test body runs; the intent carries an about:blank "url" extra.
        controller = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("url", "about:blank")).setup();
        activity = controller.get();
    }

    /**
     * Sends one synthetic horizontal drag to the decor view: a DOWN at fromX, five MOVEs at evenly
     * spaced fifths of the distance, then an UP at toX, with stepMillis between events, so the
     * gesture lasts 6 * stepMillis. For example, swipe(20, 250, 200, 20) passes x = 66, 112, 158,
     * 204, 250 and ends 120 ms after it starts; with stepMillis 500 the same path takes 3000 ms.
     */
    private void swipe(float fromX, float toX, float y, long stepMillis) {
        View decor = activity.getWindow().getDecorView();
        // Every event shares downTime t, so the view treats them as one gesture while the event
        // times grow from t.
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            float x = fromX + (toX - fromX) * i / 5;
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * stepMillis, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 6 * stepMillis, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * Runs a task whose doInBackground always throws the given failure through the screen's
     * runAsyncWorker, so onSuccess has nothing to do. It then waits until the latest toast text
     * equals the expected one.
     */
    private void failWith(Exception failure, String toast) throws Exception {
        activity.runAsyncWorker(new AsyncWorker<Object>() {
            @Override
            public Object doInBackground() throws Exception {
                throw failure;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
        // Calling equals on the expected text means a null latest toast, before any toast appears,
        // just yields false and the wait goes on.
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A screen is in the helper's registry from create until destroy. */
    @Test
    public void registeredWhileAlive() {
        assertSame(activity, ApplicationHelper.getInstance().getActivities().get("GameActivity"));
        // The controller goes through pause, stop and destroy in lifecycle order, and once destroy
        // has run the entry must be gone.
        controller.pause().stop().destroy();
        assertFalse(ApplicationHelper.getInstance().getActivities().containsKey("GameActivity"));
    }

    /** After addBackGestureToView taps still reach the content; a fast, long right swipe closes the screen, left or slow swipes don't. */
    @Test
    public void rightSwipeCloses() {
        activity.addBackGestureToView();
        // Idling lets any work posted by addBackGestureToView run, so gesture handling is in place
        // before events arrive.
        shadowOf(getMainLooper()).idle();
        View title = activity.findViewById(R.id.tv_header_title);
        boolean[] tapped = {false};
        title.setOnClickListener(v -> tapped[0] = true);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // A swipe that starts and ends at the title's centre acts as a tap. It must still reach
        // the title's click listener, which shows the gesture handling does not swallow taps.
        swipe(at[0] + title.getWidth() / 2f, at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f, 20);
        shadowOf(getMainLooper()).idle();
        assertTrue(tapped[0]);
        // Neither of these two swipes may close the screen: the first goes left from 250 to 20,
        // and the second goes right over 230 px but takes 3000 ms. Only the third swipe, the same
        // 230 px in 120 ms, finishes the screen.
        swipe(250, 20, 200, 20);
        swipe(20, 250, 200, 500);
        assertFalse(activity.isFinishing());
        swipe(20, 250, 200, 20);
        assertTrue(activity.isFinishing());
    }

    /** The right-button helpers leave a screen whose action bar has no custom header as it is. */
    @Test
    public void rightButtonsWithoutCustomHeader() {
        // HeaderlessScreen uses a Material theme and returns false from showTitle, so it has a
        // framework action bar and no custom header.
        HeaderlessScreen screen = Robolectric.buildActivity(HeaderlessScreen.class).setup().get();
        assertNotNull(screen.getActionBar());
        screen.showTopRightButton("更多", 0);
        screen.showTopRightTwoButton(0);
        // After both helper calls, the framework action bar must not be showing.
        assertFalse(screen.getActionBar().isShowing());
    }

    /** A base screen under a theme with an action bar, without the custom header. */
    public static class HeaderlessScreen extends AppBaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate so that the window is built with that
            // theme's action bar.
            setTheme(android.R.style.Theme_Material_Light);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected boolean showTitle() {
            return false;
        }
    }

    /** Each failure kind of a background task shows its toast, with the loading dialog up meanwhile. */
    @Test
    public void backgroundFailuresShowToasts() throws Exception {
        failWith(new RemoteServerException("比赛不存在"), "比赛不存在");
        // runAsyncWorker shows a LoadingProgressDialog, and by the time the toast has appeared it
        // must already be dismissed.
        Object loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingProgressDialog);
        assertFalse(((LoadingProgressDialog) loading).isShowing());
        // The four failures each check one mapping: a server message is shown as is, an RPC error
        // shows its message rather than its code, a socket timeout wrapped in NetworkException
        // shows error_socket_timeout, and any other exception shows error_unknow.
        failWith(new RpcException("E100", "签名错误"), "签名错误");
        failWith(new NetworkException(new SocketTimeoutException("timeout")), activity.getString(R.string.error_socket_timeout));
        failWith(new IllegalStateException(), activity.getString(R.string.error_unknow));
    }

    /** getPersimmions asks only for the permissions not yet granted and without a rationale. */
    @Test
    public void asksForMissingPermissions() {
        // With nothing granted and no rationale set, all four permissions are requested, in this
        // order.
        activity.getPersimmions();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(request.requestedPermissions));

        // Fine location and phone state are now granted, and storage needs a rationale, so coarse
        // location is the only one left to request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.getPersimmions();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The last request is kept so that the next call can be shown to make no new request once
        // coarse location is granted, even though storage is still neither granted nor requested.
        request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.getPersimmions();
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }
}
