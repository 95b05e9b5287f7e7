/*
 * Keeps HTTP cookies across app restarts by writing each cookie as one string entry in a private
 * SharedPreferences file and parsing every entry back whenever a read method runs. add uses key()
 * and encode() to write "expiry millis|Set-Cookie2 text"; get, getCookies and getURIs all go
 * through load(), which re-parses each entry, deletes expired ones from storage and turns the
 * saved absolute expiry back into a remaining max-age. The preferences file is the only state,
 * with no in-memory cache, so every read scans the whole file.
 */
package com.dralavo.ballballconsult.mode;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A java.net.CookieStore kept in SharedPreferences, so cookies survive a restart. Each cookie is
 * stored under "host|name|domain|path" with its expiry time; expired cookies are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * Context.getSharedPreferences returns the same file for the same name, so every instance
     * built with this name shares one set of stored cookies.
     */
    private static final String PREFS_NAME = "CookiePrefsFile";
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        String key = key(uri, cookie);
        // An already expired cookie, such as one sent with Max-Age=0, deletes the entry with the
        // same key instead of being written; a live cookie with the same host, name, domain and
        // path overwrites the earlier value.
        if (cookie.hasExpired()) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        String host = uri.getHost();
        for (Map.Entry<String, HttpCookie> entry : load().entrySet()) {
            HttpCookie cookie = entry.getValue();
            // A cookie with a domain matches through HttpCookie.domainMatches, so a ".example.com"
            // cookie matches host "api.example.com"; without a domain, the host before the first
            // '|' of its key must equal the request host exactly.
            boolean matches = cookie.getDomain() != null
                    ? HttpCookie.domainMatches(cookie.getDomain(), host)
                    : entry.getKey().startsWith(host + "|");
            if (matches) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public List<HttpCookie> getCookies() {
        return new ArrayList<>(load().values());
    }

    @Override
    public List<URI> getURIs() {
        List<URI> uris = new ArrayList<>();
        for (String key : load().keySet()) {
            // The host is the key's text before the first '|', so each key gives an http URI for
            // that host, and duplicate hosts are added once.
            URI uri = URI.create("http://" + key.substring(0, key.indexOf('|')));
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        return uris;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        String key = key(uri, cookie);
        // Looks the key up before removing it, so the result tells whether a cookie with that
        // exact host, name, domain and path was stored.
        boolean had = prefs.contains(key);
        prefs.edit().remove(key).apply();
        return had;
    }

    @Override
    public boolean removeAll() {
        boolean had = !prefs.getAll().isEmpty();
        prefs.edit().clear().apply();
        return had;
    }

    /**
     * Removes every stored cookie.
     */
    public void clear() {
        removeAll();
    }

    /** Reads the live cookies by key, removing the expired ones. */
    private Map<String, HttpCookie> load() {
        Map<String, HttpCookie> cookies = new LinkedHashMap<>();
        // All deletions of expired entries go into one editor and are applied once, after the
        // loop.
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String value = String.valueOf(entry.getValue());
            // The value splits at its first '|': the part before it is the absolute expiry in
            // milliseconds, the rest is the header text that HttpCookie.parse turns back into one
            // cookie.
            int bar = value.indexOf('|');
            long expiresAt = Long.parseLong(value.substring(0, bar));
            HttpCookie cookie = HttpCookie.parse(value.substring(bar + 1)).get(0);
            // -1 marks a session cookie; it keeps the unspecified max-age that parse gives it and
            // stays stored until remove or removeAll deletes it.
            if (expiresAt >= 0) {
                // Remaining life in whole seconds, rounded toward zero: with the expiry at now +
                // 1500 ms, left is 1 and the cookie is kept with max-age 1; at now + 900 ms, left
                // is 0 and the entry is deleted.
                long left = (expiresAt - System.currentTimeMillis()) / 1000;
                if (left <= 0) {
                    editor.remove(entry.getKey());
                    continue;
                }
                cookie.setMaxAge(left);
            }
            cookies.put(entry.getKey(), cookie);
        }
        editor.apply();
        return cookies;
    }

    private static String key(URI uri, HttpCookie cookie) {
        // The URI's host is used when there is one, otherwise the cookie's domain; a null domain
        // becomes the text "null" inside the key through string concatenation.
        String host = uri != null && uri.getHost() != null ? uri.getHost() : cookie.getDomain();
        return host + "|" + cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
    }

    /** "expiry ms (-1 for a session cookie)|Set-Cookie2 text" that load() reads back. */
    private static String encode(HttpCookie cookie) {
        // A negative max-age is saved as -1; otherwise the seconds become an absolute time, e.g.
        // max-age 3600 written at time T gives T + 3,600,000 ms, so load() can work out what is
        // left after a restart.
        long expiresAt = cookie.getMaxAge() < 0 ? -1
                : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
        // The "set-cookie2:" prefix and the quoted value are what HttpCookie.parse reads back in
        // load(); only name, value, domain, path and the secure flag are written, so other
        // attributes are not restored.
        StringBuilder sb = new StringBuilder().append(expiresAt).append("|set-cookie2:")
                .append(cookie.getName()).append("=\"").append(cookie.getValue()).append('"');
        if (cookie.getDomain() != null) {
            sb.append(";domain=\"").append(cookie.getDomain()).append('"');
        }
        if (cookie.getPath() != null) {
            sb.append(";path=\"").append(cookie.getPath()).append('"');
        }
        if (cookie.getSecure()) {
            sb.append(";secure");
        }
        return sb.append(";version=1").toString();
    }
}
