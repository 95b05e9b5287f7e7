/*
 * Drives the home screen under Robolectric, where homePage builds HomeActivity, returns the
 * HomeFragment's view and keeps the activity controller for later calls. The first test steps the
 * main looper clock to check the banner's timed paging. It then reads the first list rows through
 * row and picture. The second test taps a row, checks the extras of the intent that click started,
 * and builds the detail screen from that same intent. ROWS holds the expected source and title for
 * adapter positions 0 and 1, matched against the Consant arrays at the same index.
 */
package com.dralavo.ballballconsult;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dralavo.ballballconsult.mode.bean.NewsForumBean;
import com.dralavo.ballballconsult.util.Consant;
import com.dralavo.ballballconsult.view.activity.HomeActivity;
import com.dralavo.ballballconsult.view.activity.NewsForumDetailActivity;
import com.dralavo.ballballconsult.view.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Row i here is compared with Consant.time[i], Consant.img[i] and Consant.userImg[i], so the
     * order must follow the list's adapter order.
     */
    private static final String[][] ROWS = {
            {"绿茵快报", "城市德比战平收场，双方各入一球"},
            {"篮坛速递", "新秀砍下职业生涯新高32分"}};

    /**
     * Set by homePage and used afterwards to pause and stop the activity or to read its next
     * started activity, so homePage must run before either use.
     */
    private ActivityController<HomeActivity> controller;

    private View homePage() {
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return fragment.getView();
            }
        }
        // Fails the test when setup attached no HomeFragment, instead of returning null and
        // failing later inside a findViewById call.
        throw new AssertionError("no HomeFragment");
    }

    private static View row(View page, int position) throws Exception {
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        // A holder for the position may not exist right after setup, so the lookup is gated by
        // waitUntil before its itemView is read.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int picture(View view, int id) {
        // Compares the resource id the shadow drawable was created from, so the check is on which
        // picture was set; the cast fails if the id is not an ImageView.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The banner advances every 2.5 s and wraps while shown, stops when hidden; rows show the bundled news. */
    @Test
    public void bannerAutoPlaysAndListShowsBundledNews() throws Exception {
        View page = homePage();
        ViewPager banner = page.findViewById(R.id.mViewPager);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());
        int[] expected = {1, 2, 0};
        for (int item : expected) {
            // Each 2600 ms step passes one 2.5 s period but not two, so the item moves exactly one
            // place: 0 to 1, 1 to 2, then 2 wraps to 0 because the adapter holds 3 pages.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2600));
            assertEquals(item, banner.getCurrentItem());
        }
        controller.pause().stop();
        // 6000 ms covers two more periods, which would move a still running banner from 0 to 2, so
        // staying at 0 shows the stop ended the paging.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(0, banner.getCurrentItem());

        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < ROWS.length; i++) {
            View row = row(page, i);
            assertEquals(ROWS[i][0], text(row, R.id.tv_news_source));
            assertEquals(ROWS[i][1], text(row, R.id.tv_news_content));
            // Formats the same millisecond value with the yyyy-MM-dd HH:mm pattern in the default
            // time zone, which the row's time text must match.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Consant.time[i])), text(row, R.id.tv_news_time));
            assertEquals(Consant.img[i], picture(row, R.id.iv_news_image));
        }
    }

    /** A tapped news row opens NewsForumDetailActivity with that row's item and pictures, which it shows. */
    @Test
    public void tappedRowOpensItsNewsDetail() throws Exception {
        View page = homePage();
        row(page, 1).performClick();
        // Robolectric only records the started intent rather than launching it, so the detail
        // activity is built by hand from this intent below.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewsForumDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsForumBean.DataBean bean = intent.getSerializableExtra("newsBean", NewsForumBean.DataBean.class);
        assertEquals(ROWS[1][1], bean.getTitle());
        assertEquals(Consant.userImg[1], intent.getIntExtra("userImg", 0));
        assertEquals(Consant.img[1], intent.getIntExtra("img", 0));

        // Building from the captured intent shows the detail screen gets its content from these
        // extras.
        View detail = Robolectric.buildActivity(NewsForumDetailActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        assertEquals(ROWS[1][1], text(detail, R.id.tv_title));
        assertEquals(ROWS[1][0], text(detail, R.id.tv_use_name));
        assertEquals(bean.getContent(), text(detail, R.id.tv_news_content));
        assertEquals(Consant.userImg[1], picture(detail, R.id.iv_use_logo));
        assertEquals(Consant.img[1], picture(detail, R.id.iv_news_image));
    }
}
