/*
 * Part of the server stand-in (see StubServer): the content platform — channels (default or the
 * signed-in user's), news by channel/page, detail, collect/praise per user (or per client when
 * signed out), hot keywords, search, cloud and AI lists, radio audio and the service pages.
 */
package cn.com.ralvazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class NewsRoutes {
    /** Every news by id, in seed order (tests may edit it). */
    public static final Map<String, JsonObject> NEWS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> CHANNELS = new LinkedHashMap<>();
    private static final Map<String, Set<String>> COLLECTORS = new HashMap<>();
    private static final Map<String, Set<String>> PRAISERS = new HashMap<>();
    private static final Map<String, List<String>> USER_CHANNELS = new HashMap<>();

    static void register(StubServer server) {
        JsonObject seed = server.seed("news");
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            CHANNELS.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            NEWS.put(e.getAsJsonObject().get("id").getAsString(), toNews(e.getAsJsonObject()));
        }
        server.route("/channel/my", req -> {
            JsonObject user = UserRoutes.userOf(req.token);
            if (user == null) {
                return channels(ids(seed.getAsJsonArray("defaultChannels")));
            }
            synchronized (USER_CHANNELS) {
                return channels(USER_CHANNELS.computeIfAbsent(user.get("id").getAsString(),
                        k -> ids(seed.getAsJsonArray("userChannels"))));
            }
        });
        server.route("/channel/cloud", req -> channels(ids(seed.getAsJsonArray("cloud"))));
        server.route("/channel/news", req -> {
            String channelId = req.require("channelId");
            return page(req, n -> channelId.equals(n.getAsJsonObject("parent").get("channelId").getAsString()));
        });
        server.route("/news/detail", req -> withState(news(req.require("newsId")), key(req)));
        server.route("/news/collect", req -> toggle(COLLECTORS, req));
        server.route("/news/praise", req -> toggle(PRAISERS, req));
        List<String> ai = ids(seed.getAsJsonArray("ai"));
        server.route("/news/ai", req -> page(req, n -> ai.contains(n.get("id").getAsString())));
        server.route("/search/hot", req -> seed.get("hotKeywords"));
        server.route("/search/news", req -> {
            String keyword = req.require("keyword");
            return page(req, n -> n.get("title").getAsString().contains(keyword));
        });
        server.route("/web/", req -> {
            JsonElement page = seed.getAsJsonObject("pages").get(req.path.substring(5));
            if (page == null) {
                throw new StubServer.Refusal(404, "no such page " + req.path);
            }
            return new StubServer.Raw("text/html; charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
        });
        server.route("/audio/", req -> new StubServer.Raw("audio/mpeg", new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0}));
    }

    /** Users ("user:ID", or "client:ID" signed out) who collected (or praised) the news. */
    public static synchronized Set<String> usersOf(String newsId, boolean praise) {
        return new HashSet<>((praise ? PRAISERS : COLLECTORS).getOrDefault(newsId, new HashSet<>()));
    }

    /** Seed entry → the news JSON the app reads (parent channel and share added). */
    private static JsonObject toNews(JsonObject s) {
        JsonObject n = s.deepCopy();
        String channelId = n.remove("channelId").getAsString();
        JsonObject parent = new JsonObject();
        parent.addProperty("channelId", channelId);
        parent.add("channelName", CHANNELS.get(channelId).get("name"));
        n.add("parent", parent);
        JsonObject share = new JsonObject();
        share.add("title", s.get("title"));
        share.addProperty("url", "https://share.example/news/" + s.get("id").getAsString());
        n.add("share", share);
        return n;
    }

    private static List<String> ids(JsonArray array) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : array) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    private static JsonArray channels(List<String> ids) {
        JsonArray list = new JsonArray();
        for (String id : ids) {
            list.add(CHANNELS.get(id));
        }
        return list;
    }

    private static String key(StubServer.Req req) {
        JsonObject user = UserRoutes.userOf(req.token);
        return user != null ? "user:" + user.get("id").getAsString() : "client:" + req.client;
    }

    private static JsonObject news(String id) throws StubServer.Refusal {
        JsonObject n = NEWS.get(id);
        if (n == null) {
            throw new StubServer.Refusal(300, "新闻不存在");
        }
        return n;
    }

    /** The news with this user's collect/praise state and the praise count. */
    private static synchronized JsonObject withState(JsonObject n, String key) {
        String id = n.get("id").getAsString();
        Set<String> praisers = PRAISERS.getOrDefault(id, new HashSet<>());
        JsonObject state = new JsonObject();
        state.addProperty("collect", COLLECTORS.getOrDefault(id, new HashSet<>()).contains(key));
        state.addProperty("praise", praisers.contains(key));
        state.addProperty("praiseCount", (n.has("praiseCount") ? n.get("praiseCount").getAsInt() : 0) + praisers.size());
        JsonObject copy = n.deepCopy();
        copy.add("interactive", state);
        return copy;
    }

    private static Object toggle(Map<String, Set<String>> state, StubServer.Req req) throws StubServer.Refusal {
        String id = news(req.require("newsId")).get("id").getAsString();
        String key = key(req);
        synchronized (NewsRoutes.class) {
            Set<String> users = state.computeIfAbsent(id, k -> new HashSet<>());
            if ("true".equals(req.param("cancel"))) {
                users.remove(key);
            } else {
                users.add(key);
            }
        }
        return null;
    }

    /** A page (page from 1, pageSize default 20) of the news matching the filter. */
    private static JsonArray page(StubServer.Req req, Predicate<JsonObject> filter) {
        int page = req.param("page") == null ? 1 : Integer.parseInt(req.param("page"));
        int size = req.param("pageSize") == null ? 20 : Integer.parseInt(req.param("pageSize"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : NEWS.values()) {
            if (filter.test(n)) {
                all.add(n);
            }
        }
        JsonArray list = new JsonArray();
        String key = key(req);
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(withState(all.get(i), key));
        }
        return list;
    }
}
