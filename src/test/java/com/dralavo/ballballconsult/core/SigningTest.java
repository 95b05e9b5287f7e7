/*
 * Covers BaseService's request helpers through Service, a subclass that exposes its cache query
 * and cookie clearing, plus the cookie store that ApplicationHelper holds. The signing test sets
 * the helper's version code first because in_version must then read 12. The cookie test writes
 * through the helper's store and reads through new PersistentCookieStore instances, so it passes
 * only when cookies reach storage.
 */
package com.dralavo.ballballconsult.core;

import android.content.Context;
import android.os.Build;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.mode.BaseService;
import com.dralavo.ballballconsult.mode.PersistentCookieStore;
import com.dralavo.ballballconsult.view.ApplicationHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Request signing, the cache query string and the cookie store. */
public class SigningTest extends AppTest {

    private static class Service extends BaseService {
        /**
         * Lets the tests call the inherited buildQueryStringForCacheFile.
         */
        String cacheQuery(String method, Map<String, String> params) {
            return buildQueryStringForCacheFile(method, params);
        }

        /**
         * Lets the cookie test call the inherited clearCookie.
         */
        void clear() {
            clearCookie();
        }
    }

    /** getSignValue keeps the params and adds the device fields, which win over same-named params. */
    @Test
    public void signValueAddsDeviceFields() throws Exception {
        ApplicationHelper.getInstance().setAppVersionCode(12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // Times taken before and after the call bound RequestTime, and because both use the same
        // 14-digit pattern, string order matches time order.
        String before = format.format(new Date());
        Map<String, String> signed = new Service().getSignValue("uri",
                new JSONObject().put("fid", "5").put("Source", "9"));
        String after = format.format(new Date());
        // 7 = fid plus six added fields: Source, Version, in_version, IMEI, Model and RequestTime.
        // The param Source "9" is overwritten with "0", and null params leave only the six.
        assertEquals(7, signed.size());
        assertEquals("5", signed.get("fid"));
        assertEquals("0", signed.get("Source"));
        assertEquals("3.0", signed.get("Version"));
        assertEquals("12", signed.get("in_version"));
        assertEquals(ApplicationHelper.getInstance().getImei(), signed.get("IMEI"));
        assertEquals(Build.MODEL, signed.get("Model"));
        String time = signed.get("RequestTime");
        assertTrue(time, time.matches("\\d{14}") && time.compareTo(before) >= 0 && time.compareTo(after) <= 0);
        assertEquals(6, new Service().getSignValue("uri", null).size());
    }

    /** getBase64SingnValue encodes "data" with Base64.DEFAULT and throws without it. */
    @Test
    public void base64SignValue() throws Exception {
        // Base64.DEFAULT ends its output with a line break, hence the trailing newline after the
        // encoded hello.
        assertEquals("aGVsbG8=\n",
                new Service().getBase64SingnValue(new JSONObject().put("data", "hello")).get("data"));
        assertThrows(JSONException.class, () -> new Service().getBase64SingnValue(new JSONObject()));
    }

    /** The cache query string leaves out sign and timestamp without changing the caller's map. */
    @Test
    public void cacheQueryDropsSignAndTimestamp() {
        Map<String, String> params = new HashMap<>();
        params.put("sid", "3");
        params.put("sign", "x");
        params.put("timestamp", "1");
        // Only sid remains, giving league?sid=3.
        assertEquals("league?sid=3", new Service().cacheQuery("league", params));
        // The size check shows the two keys were dropped from a copy rather than from the caller's
        // map.
        assertEquals(3, params.size());
    }

    /** Cookies persist to a new store, and clearCookie empties the helper's store. */
    @Test
    public void cookiesPersistUntilClearCookie() {
        Context context = RuntimeEnvironment.getApplication();
        URI uri = URI.create("http://example.com/");
        ApplicationHelper.getInstance().getCookieStore().add(uri, new HttpCookie("sid", "abc"));
        List<HttpCookie> cookies = new PersistentCookieStore(context).get(uri);
        // A new store on the same context sees the cookie, so adding through the helper's store
        // must have written it to storage.
        assertEquals(1, cookies.size());
        assertEquals("sid", cookies.get(0).getName());
        assertEquals("abc", cookies.get(0).getValue());
        new Service().clear();
        assertTrue(new PersistentCookieStore(context).getCookies().isEmpty());
    }
}
