/*
 * Drives the basketball page of HomeActivity against the test server's data: the lists of the
 * three sub-tabs, and the detail screen that a tapped row opens. Expected rows are built from the
 * same JSON the server serves, using matches and s inherited from AppTest, and compared with the
 * texts read from the views. A change to either the data or a row's layout therefore shows up as a
 * mismatch. basketballPager builds a new HomeActivity for each call.
 */
package com.dralavo.ballballconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.view.activity.BasketBallDetailActivity;
import com.dralavo.ballballconsult.view.activity.HomeActivity;
import com.dralavo.ballballconsult.view.fragment.BasketBallFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BasketballTest extends AppTest {

    /**
     * Sub-tab labels in pager order; index t - 1 belongs to the state t passed to matches.
     */
    private static final String[] TABS = {"即时", "完场", "赛程"};

    /** Each sub-tab lists its state's matches with standings "[n]" and quarter scores or "---". */
    @Test
    public void basketballTabListsEachState() throws Exception {
        ViewPager pager = basketballPager();
        for (int t = 1; t <= 3; t++) {
            // The tab labels sit outside the pager, so they are searched for from the pager's
            // parent.
            findText((View) pager.getParent(), TABS[t - 1]).performClick();
            List<List<String>> expected = new ArrayList<>();
            for (JsonObject m : matches("basketball", t)) {
                // A row's cells in view order: league, ftime, home standing in brackets, home
                // name, "hscore - ascore", away name, away standing in brackets.
                List<String> row = new ArrayList<>(List.of(s(m, "lname"), s(m, "ftime"), "[" + s(m, "hstanding") + "]",
                        s(m, "hname"), s(m, "hscore") + " - " + s(m, "ascore"), s(m, "aname"), "[" + s(m, "astanding") + "]"));
                for (String side : new String[]{"hscore", "ascore"}) {
                    // Each side then adds three quarter cells: "", "---", "" when its first
                    // quarter score is empty, otherwise its three quarter scores. For example,
                    // hscore1 "" gives "", "---", "" even if hscore2 holds a value.
                    row.addAll(s(m, side + "1").isEmpty() ? List.of("", "---", "")
                            : List.of(s(m, side + "1"), s(m, side + "2"), s(m, side + "3")));
                }
                expected.add(row);
            }
            // The tab label is the assertion message, so a mismatch names the tab that failed.
            assertEquals(TABS[t - 1], expected, allRows(loadedList(pager)));
        }
    }

    /** A tapped match opens its detail: header, title, tips, lists, group table, records; header fades; back closes. */
    @Test
    public void matchOpensDetail() throws Exception {
        ViewPager pager = basketballPager();
        // Clicking the first loaded row only records the intent in the shadow, so the detail
        // screen is then built from that intent by hand.
        loadedList(pager).getChildAt(0).performClick();
        Intent next = shadowOf((FragmentActivity) pager.getContext()).getNextStartedActivity();
        assertEquals(BasketBallDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("id"));
        Activity detail = Robolectric.buildActivity(BasketBallDetailActivity.class, next).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The detail fills in after setup returns; waiting for both the match time and the header
        // title to be set means the page data has been bound.
        waitUntil(() -> text(screen, R.id.tv_match_time).length() > 0 && text(screen, R.id.tv_header_title).length() > 0);
        assertEquals(List.of("勇士", "74", "湖人", "78", "2024-03-09 10:30", "湖人 - 勇士"), List.of(text(screen, R.id.tv_team_A),
                text(screen, R.id.tv_team_score_A), text(screen, R.id.tv_team_B), text(screen, R.id.tv_team_score_B),
                text(screen, R.id.tv_match_time), text(screen, R.id.tv_header_title)));
        assertEquals(List.of("湖人近5个主场4胜", "勇士背靠背作战"), texts(detail.findViewById(R.id.ll_advance_of_war)));
        assertEquals(List.of(List.of("2024-02-23", "NBA", "湖人110-128勇士", "负"), List.of("2024-01-28", "NBA", "勇士144-145湖人", "胜")),
                rows(detail.findViewById(R.id.mHistoryRecyclerView)));
        assertEquals(List.of(List.of("2024-03-07", "NBA", "公牛122-125勇士", "胜"), List.of("2024-03-05", "NBA", "勇士88-140凯尔特人", "负")),
                rows(detail.findViewById(R.id.mHomeRecyclerView)));
        assertEquals(List.of(List.of("2024-03-06", "NBA", "雷霆104-116湖人", "胜"), List.of("2024-03-03", "NBA", "湖人106-114掘金", "负")),
                rows(detail.findViewById(R.id.mAwayRecyclerView)));
        // Each record block summarises the two rows listed above it. For example, in head-to-head
        // 湖人 scored 110 + 145 = 255 and conceded 128 + 144 = 272, giving "得分255 失分272" and "1胜
        // 1负".
        assertEquals(List.of("1胜 1负", "湖人 得分255 失分272", "勇士", "1胜 1负", "勇士 得分213 失分262", "湖人", "1胜 1负", "湖人 得分222 失分218"),
                List.of(text(screen, R.id.tv_historical_record), text(screen, R.id.tv_gain_and_loss),
                        text(screen, R.id.tv_home_war_team), text(screen, R.id.tv_home_historical), text(screen, R.id.tv_home_gain_and_loss),
                        text(screen, R.id.tv_away_war_team), text(screen, R.id.tv_away_historical), text(screen, R.id.tv_away_gain_and_loss)));
        ViewGroup group = detail.findViewById(R.id.ll_group_race);
        // The group table has four children, and the child at index 2 holds 湖人's line.
        assertEquals(4, group.getChildCount());
        assertEquals(List.of("湖人", "34", "30", "117.9", "117.4", "0.5", "53.1%"), texts(group.getChildAt(2)));

        // move is head_height minus title_height. Scrolling half of it must set the header
        // background to about half alpha (127 of 255, within 2) and shift lv_header up by the same
        // half.
        float move = detail.getResources().getDimension(R.dimen.head_height) - detail.getResources().getDimension(R.dimen.title_height);
        detail.findViewById(R.id.os_scrollView).scrollTo(0, (int) (move / 2));
        shadowOf(Looper.getMainLooper()).idle();
        View title = detail.findViewById(R.id.ll_header_content);
        assertEquals(127, title.getBackground().getAlpha(), 2);
        assertEquals(-(int) (move / 2), detail.findViewById(R.id.lv_header).getTranslationY(), 0f);
        detail.findViewById(R.id.os_scrollView).scrollTo(0, 0);
        // Back at the top, the header background is fully transparent again.
        assertEquals(0, title.getBackground().getAlpha());
        detail.findViewById(R.id.iv_header_left).performClick();
        assertTrue(detail.isFinishing());
    }

    /**
     * Opens HomeActivity, taps 篮球 and returns the pager of the BasketBallFragment; the test fails
     * if that fragment is not among those the manager holds.
     */
    private static ViewPager basketballPager() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        findText(home.getWindow().getDecorView(), "篮球").performClick();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BasketBallFragment) {
                return f.getView().findViewById(R.id.bViewPager);
            }
        }
        throw new AssertionError("no basketball page");
    }

    /**
     * Reads only the attached children, so it compares the rows that are laid out, not the
     * adapter's whole source.
     */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }
}
