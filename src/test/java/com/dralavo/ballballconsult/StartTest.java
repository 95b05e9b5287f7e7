/*
 * Checks HomeActivity as the launcher entry and its bottom tab bar. home builds and sets up an
 * activity from a given intent, and tabs reaches the tab bar by its position inside the content
 * view. drag feeds a synthetic horizontal swipe through dispatchTouchEvent and then drains the
 * main looper. The tests cover tab taps against swipes, the extra centre button that appears for
 * type 2 with a non-empty url, and the two-press back exit.
 */
package com.dralavo.ballballconsult;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dralavo.ballballconsult.view.activity.GameActivity;
import com.dralavo.ballballconsult.view.activity.HomeActivity;
import com.shizhefei.view.viewpager.SViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private static HomeActivity home(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static ViewGroup tabs(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Relies on layout order, with the tab bar as the third child (index 2) of the root under
        // android.R.id.content, so a layout that reorders these children breaks every test here.
        return (ViewGroup) root.getChildAt(2);
    }

    private static void drag(ViewGroup view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Every event uses this same y, at three quarters of the view's height, so the gesture is
        // purely horizontal.
        float y = view.getHeight() * 3 / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves: with fromX 1000 and toX 20, i = 5 gives 1000 + (20 - 1000)
            // * 5 / 10 = 510.
            float x = fromX + (toX - fromX) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event comes 220 ms after down, 20 ms after the last move at 200 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** The launcher opens on four tabs; a tapped tab selects its page, a swipe doesn't. */
    @Test
    public void launcherHasFourTabsTapSwitchesSwipeDoesNot() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first activity resolved for MAIN with the LAUNCHER category in this package must be
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), found.get(0).activityInfo.name);
        HomeActivity activity = home(main.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName()));
        assertEquals(Arrays.asList("发现", "足球", "篮球", "联赛"), texts(tabs(activity)));
        SViewPager pager = activity.findViewById(R.id.mSViewPager);
        assertEquals(0, pager.getCurrentItem());
        // A right-to-left drag would move a pageable pager to item 1, so staying at 0 shows
        // swiping is switched off.
        drag(pager, pager.getWidth() - 20, 20);
        assertEquals(0, pager.getCurrentItem());

        findText(tabs(activity), "篮球").performClick();
        shadowOf(getMainLooper()).idle();
        // Index 2 is the third label in the tab order checked above.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(findText(tabs(activity), "篮球").isSelected());
        assertFalse(findText(tabs(activity), "发现").isSelected());
    }

    /** Type 2 with a url adds the centre button, which opens GameActivity on that url. */
    @Test
    public void centreButtonOnlyWithTypeTwoAndUrl() {
        Intent intent = new Intent().putExtra("type", 2).putExtra("url", "http://127.0.0.1/game");
        HomeActivity activity = home(intent);
        // Five children are the four tabs plus the centre button.
        assertEquals(5, tabs(activity).getChildCount());
        findText(tabs(activity), "游戏").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/game", started.getStringExtra("url"));

        // Each case lacks one condition: no extras, type 1, an empty url, and type 2 with no url;
        // each must keep four tabs and no centre button.
        for (Intent without : new Intent[]{new Intent(), new Intent().putExtra("type", 1).putExtra("url", "http://x"),
                new Intent().putExtra("type", 2).putExtra("url", ""), new Intent().putExtra("type", 2)}) {
            HomeActivity plain = home(without);
            assertEquals(4, tabs(plain).getChildCount());
            assertNull(findText(tabs(plain), "游戏"));
        }
    }

    /** The first back only shows msg_app_exit; a second within 2 s closes the screen. */
    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity activity = home(new Intent());
        // The clock does not advance between the two calls, so the second press falls inside the 2
        // s window.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.msg_app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
