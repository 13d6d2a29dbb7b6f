/*
 * Part of the server stand-in (see StubServer): the accounts host's sign-in. Any phone number
 * signs in (a plain stand-in for the real SMS sign-in); a phone keeps its user across sign-ins,
 * each sign-in gets a new token, and the other routes find the user by token.
 */
package cn.com.ralvazo.stub;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UserRoutes {
    private static final Map<String, JsonObject> BY_PHONE = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> BY_TOKEN = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        JsonObject seed = server.seed("user");
        server.route("/user/login", req -> {
            String phone = req.require("phone");
            JsonObject user = BY_PHONE.computeIfAbsent(phone, p -> {
                JsonObject u = new JsonObject();
                u.addProperty("id", "u" + (BY_PHONE.size() + 1));
                u.addProperty("name", String.format(seed.get("namePattern").getAsString(),
                        p.substring(Math.max(0, p.length() - 4))));
                u.addProperty("phone", p);
                u.addProperty("avatar", seed.get("avatar").getAsString());
                return u;
            });
            String token = UUID.randomUUID().toString();
            BY_TOKEN.put(token, user);
            JsonObject answer = user.deepCopy();
            answer.addProperty("token", token);
            return answer;
        });
    }

    /** The user signed in with this token, or null for an unknown or null token. */
    public static JsonObject userOf(String token) {
        return token == null ? null : BY_TOKEN.get(token);
    }
}
