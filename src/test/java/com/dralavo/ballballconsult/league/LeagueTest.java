/*
 * Checks the league section reached from the home tab bar, the league library and the league
 * summary fragment. The first test walks the five region tabs, expecting one league each, then
 * taps the cup row to check the extras sent to LeagueLibraryActivity. The second builds that
 * library from such extras and reads its schedule and ranking pages. The third attaches
 * HomePageFragment with a sid next to one removed before its answer arrives. page finds a page's
 * view by fragment class, so these tests need no adapter positions.
 */
package com.dralavo.ballballconsult.league;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.view.activity.BasketBallDetailActivity;
import com.dralavo.ballballconsult.view.activity.HomeActivity;
import com.dralavo.ballballconsult.view.activity.LeagueLibraryActivity;
import com.dralavo.ballballconsult.view.fragment.HomePageFragment;
import com.dralavo.ballballconsult.view.fragment.RankingFragment;
import com.dralavo.ballballconsult.view.fragment.ScheduleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeagueTest extends AppTest {

    /** Each league tab lists only its own region's leagues (name, logo); a tapped row opens the library. */
    @Test
    public void leagueTabsListTheirRegionAndOpenTheLibrary() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // The league pager exists only after this tab tap and the looper drain that follows.
        findText(root, "联赛").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = root.findViewById(R.id.mvViewPager);
        String[] tabs = {"主流", "欧洲", "亚洲", "美洲", "杯赛"};
        String[] leagues = {"NBA", "欧洲篮球联赛", "CBA", "NCAA", "篮球世界杯"};
        // The tab strip is looked up under the pager's parent, so it must stay a sibling of the
        // pager in the layout.
        View indicator = ((View) pager.getParent()).findViewById(R.id.mFixedIndicatorView);
        for (int i = 0; i < tabs.length; i++) {
            findText(indicator, tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Reads the list from the adapter's fragment for position i, whose view must already
            // exist.
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.mRecyclerView);
            // Rows arrive after the tab is selected, so this waits for a first child that has a
            // team name view.
            waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_team_name) != null);
            // Exactly one row per tab shows each tab lists only its own region.
            assertEquals(1, list.getChildCount());
            assertEquals(Arrays.asList(leagues[i]), texts(list));
            assertTrue(list.getChildAt(0).findViewById(R.id.iv_team_logo) instanceof ImageView);
        }
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.mRecyclerView);
        // Index 4 is the cup tab, whose single row must send id 5, its name and sid s105 to the
        // library.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LeagueLibraryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));
        assertEquals("篮球世界杯", next.getStringExtra("name"));
        assertEquals("s105", next.getStringExtra("sid"));
    }

    /** The library is titled with the league, its 赛程 lists getScheduleList(sid) and opens a fixture, its 排行 lists getRankingList(sid) with %. */
    @Test
    public void leagueLibraryShowsScheduleAndRanking() throws Exception {
        Intent intent = new Intent().putExtra("id", "1").putExtra("name", "NBA").putExtra("sid", "s101");
        LeagueLibraryActivity library = Robolectric.buildActivity(LeagueLibraryActivity.class, intent).setup().get();
        View root = library.getWindow().getDecorView();
        assertEquals("NBA", ((TextView) root.findViewById(R.id.tv_header_title)).getText().toString());
        ViewPager pager = root.findViewById(R.id.mViewPager);
        RecyclerView schedule = page(library, ScheduleFragment.class).findViewById(R.id.mRecyclerView);
        // Waits for two children and a score view on the first, so the check starts only once
        // fixture rows are bound.
        waitUntil(() -> schedule.getChildCount() == 2 && schedule.getChildAt(0).findViewById(R.id.tv_score) != null);
        // Each schedule row reads time, first team, score, second team, in view order.
        assertEquals(Arrays.asList("2024-03-08 08:00", "掘金", "109 - 115", "凯尔特人"), texts(schedule.getChildAt(0)));
        assertEquals(Arrays.asList("2024-03-09 10:30", "勇士", "74 - 78", "湖人"), texts(schedule.getChildAt(1)));
        schedule.getChildAt(1).performClick();
        Intent next = shadowOf(library).getNextStartedActivity();
        assertEquals(BasketBallDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row is the second fixture, whose id is b1.
        assertEquals("b1", next.getStringExtra("id"));

        findText(root.findViewById(R.id.mFixedIndicatorView), "排行").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 shows 排行 is the page after 赛程.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView ranking = page(library, RankingFragment.class).findViewById(R.id.mRecyclerView);
        waitUntil(() -> ranking.getChildCount() == 4 && ranking.getChildAt(0).findViewById(R.id.tv_ratio) != null);
        // 80.0% is wins over games, 48 / (48 + 12) = 0.8, shown with one decimal, and 11.4 equals
        // 120.5 - 109.1.
        assertEquals(Arrays.asList("1", "凯尔特人", "48", "12", "120.5", "109.1", "11.4", "80.0%"), texts(ranking.getChildAt(0)));
        assertEquals("51.6%", ((TextView) ranking.getChildAt(3).findViewById(R.id.tv_ratio)).getText().toString());
    }

    /** HomePageFragment with a sid shows getHomePageDetail: names, stage, counts and the season leaders; one removed first gets no answer. */
    @Test
    public void leagueSummaryShowsTheLeague() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("sid", "s101");
        HomePageFragment removed = new HomePageFragment();
        removed.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, removed).commitNow();
        // The view is kept so the test can later check it was never filled.
        View gone = removed.getView();
        // commitNow removes the first fragment at once, before its request can be answered.
        host.getSupportFragmentManager().beginTransaction().remove(removed).commitNow();
        HomePageFragment summary = new HomePageFragment();
        summary.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, summary).commitNow();
        View view = summary.getView();
        waitUntil(() -> "NBA".equals(text(view, R.id.tv_competition_name)));
        // The wait and looper drain let a late answer for the removed fragment run, so the empty
        // name below shows it was ignored.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(gone, R.id.tv_competition_name));
        assertEquals("National Basketball Association", text(view, R.id.tv_english_name));
        assertEquals(host.getString(R.string.ranking, "常规赛"), text(view, R.id.tv_ranking));
        // 960 equals 552 + 408, the two counts checked just below.
        assertEquals(host.getString(R.string.field_number, "960"), text(view, R.id.tv_field_number));
        assertEquals("552", text(view, R.id.tv_main_victory));
        assertEquals("408", text(view, R.id.tv_win_victory));
        // Each view here is paired by index with its expected team and figure, so both lists must
        // keep the same order.
        List<Integer> lines = Arrays.asList(R.id.tv_less_score, R.id.tv_more_scores, R.id.tv_win_the_most,
                R.id.tv_victory_loss, R.id.tv_more_loss_score, R.id.tv_less_loss_score);
        List<String> expected = Arrays.asList("掘金114.8", "凯尔特人120.5", "凯尔特人11.4", "湖人0.5", "湖人117.4", "凯尔特人109.1");
        for (int i = 0; i < lines.size(); i++) {
            assertEquals(expected.get(i), text(view, lines.get(i)));
        }
    }

    /**
     * Returns the view of the first fragment of the class that the activity's fragment manager
     * holds, and fails the test when there is none, so an uncreated page fails here rather than
     * with a null.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
