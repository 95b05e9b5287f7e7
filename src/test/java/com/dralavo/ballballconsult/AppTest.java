package com.dralavo.ballballconsult;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub API server on 127.0.0.1 for the class, the app pointed at it
 * through api.host, and helpers to wait for the main looper and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.host");
    }

    /** Errors that reached no observer: on a device they crash the app. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void catchCrashes() {
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrashes() {
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met in time");
            }
            Thread.sleep(10);
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown TextView under the view whose text is the given one, or null. */
    protected static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with the id under the view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list of the pager's current page. */
    protected static RecyclerView shownList(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no shown page");
    }

    /** The list of the pager's current page, once it shows its rows. */
    protected static RecyclerView loadedList(ViewPager pager) throws Exception {
        RecyclerView list = shownList(pager);
        waitUntil(() -> list.getChildCount() > 0 && findText(list, "加载中...") == null);
        return list;
    }

    /** The texts of every row of the list, scrolling each into view. */
    protected static List<List<String>> allRows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /** The stub server's matches of the sport ("football", "basketball") in state t. */
    protected static List<JsonObject> matches(String sport, int t) throws Exception {
        List<JsonObject> matches = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(ApiServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)) {
            for (JsonElement m : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray(sport)) {
                if (m.getAsJsonObject().get("state").getAsInt() == t) {
                    matches.add(m.getAsJsonObject());
                }
            }
        }
        return matches;
    }

    protected static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
