/*
 * Part of the server stand-in (see StubServer): the app's latest version and push registration.
 */
package cn.com.ralvazo.stub;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

public class AppRoutes {
    /** Clients registered for push (their client ids). */
    public static final Set<String> PUSH_DEVICES = new LinkedHashSet<>();

    /** The latest version (tests may change it). */
    public static JsonObject VERSION;

    static void register(StubServer server) {
        VERSION = server.seed("app").getAsJsonObject("version");
        server.route("/app/version", req -> VERSION);
        server.route("/push/register", req -> {
            synchronized (PUSH_DEVICES) {
                PUSH_DEVICES.add(req.client);
            }
            return null;
        });
    }
}
