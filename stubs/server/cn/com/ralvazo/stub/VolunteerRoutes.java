/*
 * Part of the server stand-in (see StubServer): the volunteers host (volunteer records, grants,
 * signs, activities, teams, certificate, option lists, policy news, licence page).
 */
package cn.com.ralvazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.ralvazo.stub.StubServer.Refusal;
import cn.com.ralvazo.stub.StubServer.Req;

public class VolunteerRoutes {
    /** Volunteer records by the user's phone. */
    static final Map<String, JsonObject> VOLUNTEERS = new ConcurrentHashMap<>();
    /** Grants given, as phone + "/" + serviceId. */
    public static final Set<String> GRANTS = ConcurrentHashMap.newKeySet();
    static final Map<String, byte[]> PHOTOS = new ConcurrentHashMap<>();

    /** A field of phone's volunteer record as text. */
    public static String field(String phone, String key) {
        return VOLUNTEERS.get(phone).get(key).getAsString();
    }

    static void register(StubServer server) {
        JsonObject seed = server.seed("volunteer");
        JsonArray depts = seed.getAsJsonArray("depts");
        for (JsonElement e : seed.getAsJsonArray("volunteers")) {
            VOLUNTEERS.put(e.getAsJsonObject().get("phone").getAsString(), derive(e.getAsJsonObject(), seed));
        }
        for (JsonElement e : seed.getAsJsonArray("policy")) {
            NewsRoutes.NEWS.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        server.route("/volunteer/user", VolunteerRoutes::record);
        server.route("/volunteer/regist", req -> {
            String phone = phone(req), idNumber = req.require("idNumber");
            JsonObject v = new JsonObject();
            v.addProperty("phone", phone);
            v.addProperty("trueName", URLDecoder.decode(req.require("trueName"), StandardCharsets.UTF_8));
            v.addProperty("idNumber", idNumber);
            v.addProperty("deptId", req.require("deptId"));
            if (!idNumber.matches("\\d{17}[\\dXx]")) throw new Refusal(300, "身份证号格式不正确");
            if (deptPath(depts, req.param("deptId")) == null) throw new Refusal(400, "所在地不存在");
            // an ID number already held in full needs no perfecting
            JsonObject known = seed.getAsJsonObject("imported").getAsJsonObject(idNumber);
            if (known != null) {
                known.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
                v.addProperty("perfect", true);
            }
            if (VOLUNTEERS.putIfAbsent(phone, derive(v, seed)) != null) throw new Refusal(300, "该手机号已注册志愿者");
            return "V" + idNumber.substring(12);
        });
        server.route("/volunteer/needPerfect", req -> !record(req).get("perfect").getAsBoolean());
        server.route("/volunteer/perfect", req -> {
            JsonObject v = record(req);
            for (JsonElement k : v.getAsJsonArray("requiredFields")) {
                String value = req.param(k.getAsString());
                if (value == null || value.isEmpty()) throw new Refusal(400, "缺少" + k.getAsString());
            }
            req.params.forEach(v::addProperty);
            v.addProperty("perfect", true);
            return null;
        });
        server.route("/volunteer/photo", req -> {
            byte[] photo = req.files.get("photo");
            if (photo == null) throw new Refusal(400, "missing photo");
            String name = phone(req) + "-" + PHOTOS.size() + ".jpg";
            PHOTOS.put(name, photo);
            return server.url() + "/volunteer/photos/" + name;
        });
        server.route("/volunteer/photos/", req -> {
            byte[] photo = PHOTOS.get(req.path.substring(req.path.lastIndexOf('/') + 1));
            if (photo == null) throw new Refusal(404, "no such photo");
            return new StubServer.Raw("image/jpeg", photo);
        });
        server.route("/volunteer/grant", req -> {
            String grant = phone(req) + "/" + req.require("serviceId");
            if (!seed.getAsJsonObject("services").has(req.param("serviceId"))) throw new Refusal(403, "未知的服务");
            GRANTS.add(grant);
            return Integer.toHexString(grant.hashCode());
        });
        server.route("/volunteer/sign", req -> {
            JsonObject v = record(req), sign = new JsonObject();
            sign.addProperty("content", req.require("content"));
            sign.addProperty("time", LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
            synchronized (v) {
                v.getAsJsonArray("signs").asList().add(0, sign);
            }
            return null;
        });
        server.route("/volunteer/signs", req -> page(record(req).getAsJsonArray("signs"), req));
        server.route("/volunteer/serviceRecords", req -> page(record(req).getAsJsonArray("records"), req));
        server.route("/volunteer/actives", req -> {
            JsonArray joined = "true".equals(req.param("mine")) ? record(req).getAsJsonArray("joined") : null;
            String keywords = req.param("keywords");
            JsonArray found = new JsonArray();
            for (JsonElement a : seed.getAsJsonArray("actives")) {
                if ((joined == null || joined.contains(a.getAsJsonObject().get("id")))
                        && (keywords == null || a.getAsJsonObject().get("title").getAsString().contains(keywords))) {
                    found.add(a);
                }
            }
            return page(found, req);
        });
        server.route("/volunteer/teams", req -> page(seed.getAsJsonArray("teams"), req));
        server.route("/volunteer/certificate", req -> {
            JsonObject v = record(req), c = new JsonObject();
            c.addProperty("certificateNo", "TJV" + v.get("idNumber").getAsString().substring(6, 14)
                    + v.get("phone").getAsString().substring(7));
            for (String k : new String[]{"trueName", "deptName", "serviceDuration", "photo"}) {
                c.add(k, v.get(k));
            }
            c.add("issueDate", v.get("registDate"));
            return c;
        });
        server.route("/volunteer/keyValues", req -> {
            String type = req.require("type"), parent = req.param("parentId");
            if (!"dept".equals(type)) {
                JsonArray options = seed.getAsJsonObject("options").getAsJsonArray(type);
                if (options == null) throw new Refusal(400, "unknown type " + type);
                return options;
            }
            if (parent == null) return depts;
            List<JsonObject> path = deptPath(depts, parent);
            if (path == null) throw new Refusal(400, "所在地不存在");
            JsonArray level = path.get(path.size() - 1).getAsJsonArray("children");
            return level == null ? new JsonArray() : level;
        });
        server.route("/volunteer/policy", req -> page(seed.getAsJsonArray("policy"), req));
        server.route("/volunteer/licence.html", req -> new StubServer.Raw("text/html; charset=utf-8",
                seed.get("licence").getAsString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String phone(Req req) throws Refusal {
        JsonObject user = UserRoutes.userOf(req.token);
        if (user == null) throw new Refusal(401, "请先登录");
        return user.get("phone").getAsString();
    }

    private static JsonObject record(Req req) throws Refusal {
        JsonObject v = VOLUNTEERS.get(phone(req));
        if (v == null) throw new Refusal(1001, "您还不是志愿者");
        return v;
    }

    /** Adds sex and birthday (from the ID number), dept name, required fields and service hours. */
    private static JsonObject derive(JsonObject v, JsonObject seed) {
        String id = v.get("idNumber").getAsString();
        v.addProperty("birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        v.addProperty("sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        JsonArray required = seed.getAsJsonArray("required").deepCopy();
        StringBuilder name = new StringBuilder("天津市");
        for (JsonObject d : deptPath(seed.getAsJsonArray("depts"), v.get("deptId").getAsString())) {
            name.append('-').append(d.get("name").getAsString());
            if (d.has("required")) required.addAll(d.getAsJsonArray("required"));
        }
        v.addProperty("deptName", name.toString());
        v.add("requiredFields", required);
        for (String k : new String[]{"records", "signs", "joined"}) {
            if (!v.has(k)) v.add(k, new JsonArray());
        }
        double hours = 0;
        for (JsonElement r : v.getAsJsonArray("records")) hours += r.getAsJsonObject().get("hours").getAsDouble();
        v.addProperty("serviceDuration", hours);
        if (!v.has("registDate")) v.addProperty("registDate", LocalDate.now().toString());
        if (!v.has("perfect")) v.addProperty("perfect", false);
        return v;
    }

    /** The depts from the top down to the one with this id, or null. */
    private static List<JsonObject> deptPath(JsonArray depts, String id) {
        for (JsonElement e : depts == null ? new JsonArray() : depts) {
            JsonObject d = e.getAsJsonObject();
            List<JsonObject> path = d.get("value").getAsString().equals(id) ? new ArrayList<>()
                    : deptPath(d.getAsJsonArray("children"), id);
            if (path != null) {
                path.add(0, d);
                return path;
            }
        }
        return null;
    }

    private static JsonArray page(JsonArray all, Req req) throws Refusal {
        int size = Integer.parseInt(req.require("size")), from = (Integer.parseInt(req.require("page")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(all.get(i));
        }
        return list;
    }
}
