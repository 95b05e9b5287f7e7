/*
 * Checks the event news screens against answers from HomeCreateService. The detail test opens two
 * EventNewsDetailActivity screens for item n3. One is destroyed right after create and the other
 * is fully set up, and only the live one may be filled. The adapter test feeds EventNewsAdapter
 * the first emission of getEventNewsList and reads its bound rows, including one holder bound
 * twice.
 */
package com.dralavo.ballballconsult.league;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.HomeCreateService;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.view.activity.EventNewsDetailActivity;
import com.dralavo.ballballconsult.view.adapter.EventNewsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EventNewsTest extends AppTest {

    /** EventNewsDetailActivity with an id shows that news item from getEventNewsInfo; a screen closed first gets no answer. */
    @Test
    public void detailShowsTheNewsItem() throws Exception {
        Intent intent = new Intent().putExtra("id", "n3");
        // Created and destroyed before any answer can arrive, this screen is the one that must
        // stay unfilled.
        View gone = Robolectric.buildActivity(EventNewsDetailActivity.class, intent).create().destroy().get()
                .getWindow().getDecorView();
        View root = Robolectric.buildActivity(EventNewsDetailActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        waitUntil(() -> "辽篮小李".equals(text(root, R.id.tv_use_name)));
        // Once the live screen is filled, the short wait and looper drain give a late answer for
        // the destroyed screen time to run. The empty name below then means that answer was
        // dropped, not just slow.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(gone, R.id.tv_use_name));
        assertEquals("新闻详情", text(root, R.id.tv_header_title));
        assertEquals("辽宁客场挑战广东，卫冕冠军状态正佳", text(root, R.id.tv_title));
        assertEquals("2024-03-09 21:10", text(root, R.id.tv_time));
        assertEquals("沈阳", text(root, R.id.tv_city));
        assertEquals("LV4", text(root, R.id.tv_grade));
        assertEquals("CBA讨论区", text(root, R.id.tv_come_from));
    }

    /** EventNewsAdapter lists getEventNewsList rows: title, tag (GONE when empty, shown again on a rebound row), time. */
    @Test
    public void adapterListsTheNewsRows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        EventNewsAdapter adapter = new EventNewsAdapter(activity);
        list.setAdapter(adapter);
        // blockingFirst waits for the first emission, so the adapter gets its data on the test
        // thread.
        adapter.updateSource(HttpHandler.create(HomeCreateService.class).getEventNewsList("s101").blockingFirst());
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("湖人主场力克勇士，詹姆斯砍下30分", "NBA", "2024-03-09 13:20"), texts(list.getChildAt(0)));
        // The second row's tag is empty, so only its title and time are read and its tag view must
        // be GONE.
        assertEquals(Arrays.asList("凯尔特人锁定东部头名", "2024-03-08 11:05"), texts(list.getChildAt(1)));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_source).getVisibility());
        // Binding one holder to row 1 and then row 0 checks that a row with a tag makes the tag
        // visible again, so a reused holder does not keep GONE from its earlier row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_source).getVisibility());
    }
}
