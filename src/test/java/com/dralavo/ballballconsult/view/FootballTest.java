/*
 * Tests the football page of HomeActivity: each sub-tab's list, the retry row after a failed load,
 * and the detail screen with coloured result cells. failedListRetriesItsOwnTab points the api.host
 * property at a closed port. restoreHost puts back the test server's address after every test, so
 * later tests do not inherit the dead host. Expected rows are built from the served JSON by
 * expectedRows and matches.
 */
package com.dralavo.ballballconsult.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.view.activity.HomeActivity;
import com.dralavo.ballballconsult.view.activity.LeagueMatchDetailActivity;
import com.dralavo.ballballconsult.view.fragment.FootballFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FootballTest extends AppTest {

    private static final String[] TABS = {"即时", "完场", "赛程"};
    /**
     * Text of the row a list shows when its load fails; it is also used to find the row to tap.
     */
    private static final String FAILURE = "加载失败，点击重试";

    @After
    public void restoreHost() {
        // Runs after every test, whether or not the test changed the host.
        System.setProperty("api.host", server.baseUrl());
    }

    /** Each sub-tab lists only its state's matches (league, time, standings, teams, "h - a"). */
    @Test
    public void footballTabListsEachState() throws Exception {
        ViewPager pager = footballPager();
        for (int t = 1; t <= 3; t++) {
            findText((View) pager.getParent(), TABS[t - 1]).performClick();
            assertEquals(TABS[t - 1], expectedRows(t), allRows(loadedList(pager)));
        }
    }

    /** A failed load shows one failure row; a tap on it loads the tab's own list again. */
    @Test
    public void failedListRetriesItsOwnTab() throws Exception {
        // Binding port 0 picks a free port, and closing it right away leaves nothing listening
        // there, so the first load cannot connect.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("api.host", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        socket.close();
        ViewPager pager = footballPager();
        RecyclerView list = shownList(pager);
        waitUntil(() -> findText(list, FAILURE) != null);
        assertEquals(1, list.getChildCount());
        // The host is restored before the tap so that the retry reaches the real server.
        restoreHost();
        findText(list, FAILURE).performClick();
        // The retried list must hold tab 1's rows, which shows the retry reloaded the tab that
        // failed.
        assertEquals(expectedRows(1), allRows(loadedList(pager)));
    }

    /** A tapped match opens its detail, whose results and head-to-head rows are coloured by 胜/负/平. */
    @Test
    public void matchOpensDetailWithColouredResults() throws Exception {
        ViewPager pager = footballPager();
        loadedList(pager).getChildAt(0).performClick();
        Intent next = shadowOf((FragmentActivity) pager.getContext()).getNextStartedActivity();
        JsonObject match = matches("football", 1).get(0);
        assertEquals(LeagueMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(s(match, "fid"), next.getStringExtra("id"));
        LeagueMatchDetailActivity detail = Robolectric.buildActivity(LeagueMatchDetailActivity.class, next).setup().get();
        // Expected background colour for each result text. An unknown result text would make the
        // lookup return null, and unboxing it would throw.
        Map<String, Integer> colours = Map.of("胜", 0xFFCD661D, "负", 0xFF009ACD, "平", 0xFF00CD00);
        int[] ids = {R.id.mHomeRecyclerView, R.id.mAwayRecyclerView, R.id.mHistoryRecyclerView};
        // Arrays under "situation" that feed each list, in the same order as ids.
        String[] keys = {"home_datadetail", "away_datadetail", "fuck_datadetail"};
        for (int k = 0; k < ids.length; k++) {
            RecyclerView list = detail.findViewById(ids[k]);
            // Each list fills after the screen is set up, so the test waits until it has rows
            // before reading.
            waitUntil(() -> list.getChildCount() > 0);
            List<List<String>> expected = new ArrayList<>();
            for (JsonElement g : match.getAsJsonObject("situation").getAsJsonArray(keys[k])) {
                JsonObject game = g.getAsJsonObject();
                expected.add(List.of(s(game, "date"), s(game, "league"),
                        s(game, "home") + s(game, "score") + s(game, "away"), s(game, "result")));
            }
            List<List<String>> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                shown.add(texts(row));
                // The fourth cell of a row is the result, and tv_fruit_racing's background must
                // carry that result's colour.
                assertEquals((int) colours.get(texts(row).get(3)),
                        ((ColorDrawable) row.findViewById(R.id.tv_fruit_racing).getBackground()).getColor());
            }
            assertEquals(keys[k], expected, shown);
        }
    }

    private static ViewPager footballPager() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        findText(home.getWindow().getDecorView(), "足球").performClick();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FootballFragment) {
                return f.getView().findViewById(R.id.mViewPager);
            }
        }
        throw new AssertionError("no football page");
    }

    /**
     * Football rows show the standings without brackets, use stime rather than ftime, and have no
     * quarter cells.
     */
    private static List<List<String>> expectedRows(int t) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        for (JsonObject m : matches("football", t)) {
            rows.add(List.of(s(m, "lname"), s(m, "stime"), s(m, "hstanding"), s(m, "hname"),
                    s(m, "hscore") + " - " + s(m, "ascore"), s(m, "aname"), s(m, "astanding")));
        }
        return rows;
    }
}
