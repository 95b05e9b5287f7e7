/*
 * Stands in for the app's API server at Consant.URL_HOST, which can't be had: a small HTTP server
 * on 127.0.0.1 that answers every HomeCreateService path (POST, parameters in the query string)
 * with {"success":…,"msg":…,"data":…}, computed from the request and apiserver/data.json on the
 * class path. An id it doesn't hold gets success:false with a message; an unknown path gets 404.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The stub API server: {@link #start(int)} it, point the app at {@link #baseUrl()} (system
 * property "api.host"), {@link #stop()} it.
 */
public class ApiServer {

    private static final String[] REGIONS = {"mainStream", "europe", "asia", "america", "cupMatch"};

    private final HttpServer server;

    private final JsonObject db;

    private ApiServer(HttpServer server, JsonObject db) {
        this.server = server;
        this.db = db;
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        JsonObject db;
        try (Reader reader = new InputStreamReader(
                ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer api = new ApiServer(server, db);
        server.createContext("/", api::handle);
        server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API server at " + api.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            switch (path) {
                case "adsense.html": {
                    JsonArray ads = new JsonArray();
                    for (JsonElement ad : db.getAsJsonArray("adsense")) {
                        if (str(ad, "adtype").equals(q.get("adtype"))) {
                            ads.add(pick(ad, "img", "url"));
                        }
                    }
                    answer.add("data", ads);
                    break;
                }
                case "jingcai-getHomeGuanZhuList.html": {
                    JsonArray follows = new JsonArray();
                    for (JsonElement fid : db.getAsJsonArray("follow")) {
                        follows.add(pick(find("football", "fid", fid.getAsString()), "fid", "hname", "aname"));
                    }
                    answer.add("data", follows);
                    break;
                }
                case "jingcai-getNewsDjDataList.html": {
                    // id is a league's sid; empty or absent lists all news
                    String sid = q.get("id");
                    JsonArray news = new JsonArray();
                    for (JsonElement item : db.getAsJsonArray("news")) {
                        if (sid == null || sid.isEmpty() || sid.equals(str(item, "sid"))) {
                            news.add(pick(item, "id", "title", "tag", "createtime"));
                        }
                    }
                    if (news.size() == 0) {
                        throw new NoSuchElementException("no news for id " + sid);
                    }
                    answer.add("data", news);
                    break;
                }
                case "jingcai-getNewsDjDataInfo.html":
                    answer.add("data", find("news", "id", q.get("id")).deepCopy());
                    break;
                case "jingcai-getlqSeasonDetailInfo.html": {
                    JsonObject league = find("leagues", "sid", q.get("sid"));
                    data.add("info", pick(league, "lname", "lenname", "stagename", "img"));
                    data.add("oddsstat", league.get("oddsstat").deepCopy());
                    data.add("seasonstat", seasonStat(league));
                    answer.add("data", data);
                    break;
                }
                case "jingcai-getlqSeasonDetailList.html": {
                    JsonArray rounds = new JsonArray();
                    for (JsonElement round : find("leagues", "sid", q.get("sid")).getAsJsonArray("rounds")) {
                        JsonArray fixtures = new JsonArray();
                        for (JsonElement fid : round.getAsJsonArray()) {
                            fixtures.add(pick(find("basketball", "fid", fid.getAsString()),
                                    "fid", "vsdate", "hname", "aname", "hscore", "ascore"));
                        }
                        rounds.add(fixtures);
                    }
                    data.add("data", rounds);
                    answer.add("data", data);
                    break;
                }
                case "jingcai-getlqSeasonDetailRanking.html":
                    data.add("rank", find("leagues", "sid", q.get("sid")).get("rank").deepCopy());
                    answer.add("data", data);
                    break;
                case "jingcai-getlqDataList.html":
                    answer.add("data", list("basketball", q.get("t"), "fid", "lname", "hname", "aname",
                            "hscore", "ascore", "hscore1", "hscore2", "hscore3", "ascore1", "ascore2",
                            "ascore3", "ftime", "hstanding", "astanding"));
                    break;
                case "jingcai-getlqDetaileContentList.html":
                    answer.add("data", basketBallDetail(find("basketball", "fid", q.get("fid"))));
                    break;
                case "jingcai-getlqDetaileContentInfo.html":
                    answer.add("data", pick(find("basketball", "fid", q.get("fid")),
                            "hname", "aname", "hscore", "ascore", "vsdate"));
                    break;
                case "jingcai-getzqDataList.html":
                    answer.add("data", list("football", q.get("t"), "fid", "lname", "hname", "aname",
                            "hscore", "ascore", "stime", "hstanding", "astanding"));
                    break;
                case "jingcai-getDetaileContentInfo.html":
                    answer.add("data", find("football", "fid", q.get("fid")).get("situation").deepCopy());
                    break;
                case "jingcai-getleagueDataList.html": {
                    JsonObject regions = new JsonObject();
                    for (String region : REGIONS) {
                        regions.add(region + "Beans", new JsonArray());
                    }
                    for (JsonElement league : db.getAsJsonArray("leagues")) {
                        regions.getAsJsonArray(str(league, "region") + "Beans")
                                .add(pick(league, "lid", "lname", "sid", "img"));
                    }
                    data.add("leagues", regions);
                    answer.add("data", data);
                    break;
                }
                default:
                    send(exchange, 404, "no such path: " + path);
                    return;
            }
            answer.addProperty("success", true);
            answer.addProperty("msg", "ok");
        } catch (NoSuchElementException e) {
            answer = new JsonObject();
            answer.addProperty("success", false);
            answer.addProperty("msg", e.getMessage());
            answer.add("data", null);
        }
        send(exchange, 200, answer.toString());
    }

    /** {"list": the table's rows in state t, with the given keys}. */
    private JsonObject list(String table, String t, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (str(row, "state").equals(t)) {
                rows.add(pick(row, keys));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return data;
    }

    /**
     * A basketball match's detail: its tips and past games (each marked 胜/负/平 for the team the
     * list is about), the records over those games, and the league group holding the home team.
     */
    private JsonObject basketBallDetail(JsonObject match) {
        String home = str(match, "hname");
        String away = str(match, "aname");
        JsonObject detail = pick(match, "hname", "aname", "tidian");
        detail.add("historystat", record(match, detail, "historys", home));
        detail.add("homestat", record(match, detail, "homes", home));
        detail.add("awaystat", record(match, detail, "aways", away));
        JsonArray groups = find("leagues", "sid", str(match, "sid")).getAsJsonArray("rank");
        JsonArray group = groups.get(0).getAsJsonArray();
        for (JsonElement g : groups) {
            for (JsonElement row : g.getAsJsonArray()) {
                if (str(row, "name").equals(home)) {
                    group = g.getAsJsonArray();
                }
            }
        }
        JsonArray ranks = new JsonArray();
        for (JsonElement row : group) {
            JsonObject rank = pick(row, "name", "win", "lost");
            rank.addProperty("innum", str(row, "avg_score"));
            rank.addProperty("lostnum", str(row, "avg_lostscore"));
            rank.addProperty("jsnum", str(row, "windif"));
            rank.addProperty("winrate", str(row, "win_rate") + "%");
            ranks.add(rank);
        }
        detail.add("ranks", ranks);
        return detail;
    }

    /** Copies match[list] into detail with spf_result for team; returns team's win-loss and points. */
    private static JsonObject record(JsonObject match, JsonObject detail, String list, String team) {
        JsonArray games = match.getAsJsonArray(list).deepCopy();
        int win = 0, lost = 0, in = 0, out = 0;
        for (JsonElement e : games) {
            JsonObject game = e.getAsJsonObject();
            boolean home = team.equals(str(game, "hname"));
            int mine = game.get(home ? "hscore" : "ascore").getAsInt();
            int other = game.get(home ? "ascore" : "hscore").getAsInt();
            game.addProperty("spf_result", mine > other ? "胜" : mine < other ? "负" : "平");
            win += mine > other ? 1 : 0;
            lost += mine < other ? 1 : 0;
            in += mine;
            out += other;
        }
        detail.add(list, games);
        JsonObject stat = new JsonObject();
        stat.addProperty("win", String.valueOf(win));
        stat.addProperty("lost", String.valueOf(lost));
        stat.addProperty("innum", String.valueOf(in));
        stat.addProperty("lostnum", String.valueOf(out));
        return stat;
    }

    /** The season leaders over all ranking rows of the league. */
    private static JsonObject seasonStat(JsonObject league) {
        JsonObject stat = new JsonObject();
        leader(stat, league, "avg_max", "avg_score", 1);
        leader(stat, league, "avg_min", "avg_score", -1);
        leader(stat, league, "avg_max_diff", "windif", 1);
        leader(stat, league, "avg_min_diff", "windif", -1);
        leader(stat, league, "avg_max_lost", "avg_lostscore", 1);
        leader(stat, league, "avg_min_lost", "avg_lostscore", -1);
        return stat;
    }

    /** Puts prefix_name and prefix_score of the row with the highest (sign 1) or lowest (-1) key. */
    private static void leader(JsonObject stat, JsonObject league, String prefix, String key, int sign) {
        JsonElement best = null;
        for (JsonElement group : league.getAsJsonArray("rank")) {
            for (JsonElement row : group.getAsJsonArray()) {
                if (best == null || sign * Double.compare(
                        row.getAsJsonObject().get(key).getAsDouble(), best.getAsJsonObject().get(key).getAsDouble()) > 0) {
                    best = row;
                }
            }
        }
        stat.addProperty(prefix + "_name", str(best, "name"));
        stat.addProperty(prefix + "_score", str(best, key));
    }

    /** The row of db[table] whose key equals value; NoSuchElementException names it otherwise. */
    private JsonObject find(String table, String key, String value) {
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (str(row, key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        throw new NoSuchElementException("no " + table + " with " + key + " " + value);
    }

    private static JsonObject pick(JsonElement row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            copy.add(key, row.getAsJsonObject().get(key).deepCopy());
        }
        return copy;
    }

    private static String str(JsonElement row, String key) {
        return row.getAsJsonObject().get(key).getAsString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
