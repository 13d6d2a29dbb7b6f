/*
 * Part of the server stand-in (see StubServer): the live host's rooms (title, viewers counted per
 * open, stream address, chat kept in memory, red bags and gifts for the signed-in user) and the
 * rewards host's score for shares (points kept per user, with a page showing the result).
 */
package cn.com.ralvazo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveRoutes {
    private static final Map<String, JsonObject> ROOMS = new ConcurrentHashMap<>();
    /** user id → points from shares and red bags */
    private static final Map<String, Integer> POINTS = new ConcurrentHashMap<>();
    /** room → users who took its red bag */
    private static final Map<String, Set<String>> RED_BAGS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();

    static void register(StubServer server) {
        JsonObject seed = server.seed("live");
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            for (JsonElement m : room.getAsJsonArray("messages")) {
                m.getAsJsonObject().addProperty("contentId", "m" + IDS.incrementAndGet());
            }
            room.addProperty("gifts", 0);
            ROOMS.put(room.get("uuid").getAsString(), room);
        }
        server.route("/live/room", req -> {
            JsonObject room = room(req);
            synchronized (room) {
                room.addProperty("userCount", room.get("userCount").getAsInt() + 1);
                return room.deepCopy();
            }
        });
        server.route("/live/message/send", req -> {
            JsonObject user = user(req, "请先登录");
            JsonObject room = room(req);
            String content = req.require("content").trim();
            if (content.isEmpty()) {
                throw new StubServer.Refusal(400, "内容不能为空");
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("contentId", "m" + IDS.incrementAndGet());
            msg.add("userName", user.get("name"));
            msg.addProperty("content", content);
            String replyId = req.param("replyId");
            synchronized (room) {
                if (replyId != null && !replyId.isEmpty()) {
                    JsonObject replied = message(room, replyId);
                    if (replied == null) {
                        throw new StubServer.Refusal(400, "回复的消息不存在");
                    }
                    msg.addProperty("replyId", replyId);
                    msg.add("replyName", replied.get("userName"));
                }
                room.getAsJsonArray("messages").add(msg);
            }
            return msg;
        });
        server.route("/live/redbag", req -> {
            String userId = user(req, "请先登录").get("id").getAsString();
            JsonObject room = room(req);
            if (!RED_BAGS.computeIfAbsent(room.get("uuid").getAsString(), k -> ConcurrentHashMap.newKeySet()).add(userId)) {
                return "你已经领过本场直播的红包了";
            }
            int points = room.get("redBagPoints").getAsInt();
            return String.format("抢到%d积分红包，现有%d积分", points, POINTS.merge(userId, points, Integer::sum));
        });
        server.route("/live/gift", req -> {
            JsonObject user = user(req, "请先登录");
            JsonObject room = room(req);
            synchronized (room) {
                int gifts = room.get("gifts").getAsInt() + 1;
                room.addProperty("gifts", gifts);
                return String.format("感谢%s送出的礼物，本场已收到%d份礼物", user.get("name").getAsString(), gifts);
            }
        });
        server.route("/score/share", req -> {
            String userId = user(req, "登录后分享可获得积分").get("id").getAsString();
            int score = seed.get("shareScore").getAsInt();
            JsonObject answer = new JsonObject();
            answer.addProperty("score", score);
            answer.addProperty("total", POINTS.merge(userId, score, Integer::sum));
            answer.addProperty("resultUrl", server.url() + "/score/result?user=" + userId + "&score=" + score);
            return answer;
        });
        server.route("/score/result", req -> new StubServer.Raw("text/html; charset=utf-8",
                String.format("<html><body><h3>分享成功，获得%s积分</h3><p>现有%d积分</p></body></html>",
                        req.require("score"), POINTS.getOrDefault(req.require("user"), 0))
                        .getBytes(StandardCharsets.UTF_8)));
    }

    /** The reply id sent with the room's message of this content (null: no such message or no reply). */
    public static String replyIdOf(String uuid, String content) {
        JsonObject room = ROOMS.get(uuid);
        synchronized (room) {
            for (JsonElement m : room.getAsJsonArray("messages")) {
                JsonObject o = m.getAsJsonObject();
                if (o.get("content").getAsString().equals(content)) {
                    return o.has("replyId") ? o.get("replyId").getAsString() : null;
                }
            }
        }
        return null;
    }

    private static JsonObject room(StubServer.Req req) throws StubServer.Refusal {
        JsonObject room = ROOMS.get(req.require("uuid"));
        if (room == null) {
            throw new StubServer.Refusal(404, "直播间不存在");
        }
        return room;
    }

    private static JsonObject user(StubServer.Req req, String refusal) throws StubServer.Refusal {
        JsonObject user = UserRoutes.userOf(req.token);
        if (user == null) {
            throw new StubServer.Refusal(401, refusal);
        }
        return user;
    }

    private static JsonObject message(JsonObject room, String contentId) {
        for (JsonElement m : room.getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("contentId").getAsString().equals(contentId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }
}
