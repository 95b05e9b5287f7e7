/*
 * Tests the list adapters on a bare RecyclerView in a plain Activity, without the app's screens or
 * network. showList gives each test a FootballAdapter whose refresh and load-more listeners just
 * count calls into refreshes and loadMores, so the tests can check how many requests the adapter
 * made. shown idles the main looper so layout and posted work finish, then reads the first text of
 * each attached row. matches builds predictable football rows whose first cell reads "row i".
 */
package com.dralavo.ballballconsult.view;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.mode.bean.BasketBallBean;
import com.dralavo.ballballconsult.mode.bean.FootballBean;
import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.view.adapter.BasketBallAdapter;
import com.dralavo.ballballconsult.view.adapter.FootballAdapter;
import com.dralavo.ballballconsult.view.adapter.MainStreamAdapter;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListAdapterTest extends AppTest {

    private RecyclerView list;
    private FootballAdapter adapter;
    /**
     * Call counters for the adapter's listeners; JUnit creates a new instance for each test, so
     * both start at 0.
     */
    private int refreshes;
    private int loadMores;

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        activity.setContentView(list);
        // The listeners are set before the adapter is attached to the list.
        adapter = new FootballAdapter(activity);
        adapter.setOnPageRefreshListener(() -> refreshes++);
        adapter.setOnLoadMoreListener(() -> loadMores++);
        list.setAdapter(adapter);
    }

    /** QHRecyclerViewAdapter: its layout manager and decorations are applied to a list without them, once. */
    @Test
    public void attachAppliesLayoutManagerAndDecorations() {
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        // Detaching and attaching the adapter again must leave exactly one divider, not two.
        list.setAdapter(null);
        list.setAdapter(adapter);
        assertEquals(1, list.getItemDecorationCount());
        assertTrue(list.getItemDecorationAt(0) instanceof SpaceDividerDecoration);
        adapter.updateSource(matches(3));
        assertEquals(3, shown().size());
    }

    /** QHRecyclerViewAdapter: refresh shows one loading row and asks at once; a tapped failure row asks again. */
    @Test
    public void refreshAndFailureRows() {
        // notifyRefresh calls the refresh listener at once and replaces the rows with a single
        // loading row.
        adapter.notifyRefresh();
        assertEquals(1, refreshes);
        assertEquals(List.of("加载中..."), shown());
        adapter.updateSource(matches(3));
        // Even with three matches loaded, a failure shows only the failure row; tapping it counts
        // a second refresh and returns to the loading row.
        adapter.notifyFailure();
        assertEquals(List.of("加载失败，点击重试"), shown());
        list.getChildAt(0).performClick();
        assertEquals(2, refreshes);
        assertEquals(List.of("加载中..."), shown());
    }

    /** QHRecyclerViewAdapter: load-more is asked at the end of the list while fewer rows than the total are shown. */
    @Test
    public void loadMoreAtEndOfListWhileRowsAreMissing() {
        // Thirty rows are loaded against a total of 40, so ten are still missing.
        adapter.updateSource(matches(30));
        adapter.setTotalSize(40);
        adapter.notifySuccess();
        // After the first layout only the top rows are attached, so the end of the list has not
        // been reached and no load-more is asked for.
        shown();
        assertEquals(0, loadMores);
        // Scrolling to the last row, index 29, reaches the end while 30 < 40, which asks for more
        // exactly once.
        list.scrollToPosition(29);
        shown();
        assertEquals(1, loadMores);
        // Loading the same 30 rows again keeps "row 29" last and asks for nothing more, so the
        // count stays at 1.
        adapter.updateSource(matches(30));
        assertEquals("row 29", shown().get(shown().size() - 1));
        assertEquals(1, loadMores);
    }

    /** Cells: a row bound again to a match with empty standings and quarter scores keeps none of the last match's. */
    @Test
    public void reboundRowKeepsNothingOfTheLastMatch() {
        JsonObject full = new JsonObject();
        JsonObject empty = new JsonObject();
        for (String key : new String[]{"lname", "stime", "ftime", "hname", "aname", "hscore", "ascore", "hstanding", "astanding",
                "hscore1", "hscore2", "hscore3", "ascore1", "ascore2", "ascore3"}) {
            full.addProperty(key, key);
            // hstanding, astanding, hscore1..3 and ascore1..3 match the pattern and are blank in
            // the second match; hscore and ascore do not match, so every other key holds its own
            // name.
            empty.addProperty(key, key.matches("[ha](standing|score\\d)") ? "" : key);
        }
        JsonArray rows = new JsonArray();
        rows.add(full);
        rows.add(empty);
        JsonObject data = new JsonObject();
        data.add("list", rows);
        adapter.updateSource(new Gson().fromJson(data, FootballBean.DataBean.class));
        // Row 0 and then row 1 are bound to the same holder. The blank standings must read ""
        // rather than keep the earlier "hstanding", and the score cell joins hscore and ascore
        // with " - ".
        assertEquals(List.of("lname", "stime", "", "hname", "hscore - ascore", "aname", ""), rebound(adapter));
        BasketBallAdapter basketball = new BasketBallAdapter(list.getContext());
        basketball.updateSource(new Gson().fromJson(data, BasketBallBean.DataBean.class));
        // For basketball, the blank first quarter scores give "", "---", "" for each side after
        // the away standing.
        assertEquals(List.of("lname", "ftime", "", "hname", "hscore - ascore", "aname", "", "", "---", "", "", "---", ""),
                rebound(basketball));
    }

    /** MainStreamAdapter: its total is its own list's size, so no load-more is asked once all its rows show. */
    @Test
    public void mainStreamTotalIsItsOwnList() {
        // A new adapter is attached in place of the football one, with its load-more listener
        // counting into the same loadMores, which is still 0.
        MainStreamAdapter leagues = new MainStreamAdapter(list.getContext());
        leagues.setOnLoadMoreListener(() -> loadMores++);
        list.setAdapter(leagues);
        // Three americaBeans entries are present, but only the single mainStreamBeans row is
        // shown, and with a total of 1 reaching its end asks for nothing.
        leagues.updateSource(new Gson().fromJson("{\"mainStreamBeans\":[{\"lname\":\"NBA\"}],\"americaBeans\":[{},{},{}]}",
                LeagueMatchBean.DataBean.LeaguesBean.class));
        assertEquals(List.of("NBA"), shown());
        assertEquals(0, loadMores);
    }

    /**
     * Creates one holder of view type 0 and binds it twice, to position 0 and then position 1,
     * returning the texts left by the second bind.
     */
    private List<String> rebound(QHRecyclerViewAdapter adapter) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        return texts(holder.itemView);
    }

    /**
     * Idles the looper before reading, then takes only the first text of each attached row.
     */
    private List<String> shown() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).get(0));
        }
        return rows;
    }

    /**
     * Builds n matches in which each field is its key plus the index, for example hname3, and
     * lname is "row i", so shown() reads "row 0" up to "row n-1".
     */
    private static FootballBean.DataBean matches(int n) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"fid", "hname", "aname", "hscore", "ascore", "stime", "hstanding", "astanding"}) {
                row.addProperty(key, key + i);
            }
            row.addProperty("lname", "row " + i);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return new Gson().fromJson(data, FootballBean.DataBean.class);
    }
}
