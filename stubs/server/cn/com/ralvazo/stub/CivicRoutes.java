/*
 * Part of the server stand-in (see StubServer): the civic host's illegal fund-raising report form.
 * It draws a verify code into a PNG per client, checks it on commit and keeps the reports with
 * their fields and photos.
 */
package cn.com.ralvazo.stub;

import com.google.gson.JsonObject;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CivicRoutes {
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** The kept reports: the form's fields, and the photos in upload order. */
    private static final List<Map<String, String>> REPORTS = new ArrayList<>();
    private static final List<List<byte[]>> PHOTOS = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile String lastCode;

    static void register(StubServer server) {
        JsonObject seed = server.seed("civic");
        JsonObject image = seed.getAsJsonObject("verifyImage");
        JsonObject refusals = seed.getAsJsonObject("refusals");
        server.route("/civic/ffjz/verifyImage", req -> {
            int digits = image.get("digits").getAsInt();
            String code = String.format("%0" + digits + "d", RANDOM.nextInt((int) Math.pow(10, digits)));
            CODES.put(String.valueOf(req.client), code);
            lastCode = code;
            return new StubServer.Raw("image/png", draw(code, image.get("width").getAsInt(), image.get("height").getAsInt()));
        });
        server.route("/civic/ffjz/commit", req -> {
            String code = CODES.get(String.valueOf(req.client));
            JsonObject refusal = code == null ? refusals.getAsJsonObject("noCode")
                    : !code.equals(req.param("valcode")) ? refusals.getAsJsonObject("wrongCode") : null;
            if (refusal != null) {
                throw new StubServer.Refusal(refusal.get("code").getAsInt(), refusal.get("msg").getAsString());
            }
            // a code is good for one report
            CODES.remove(String.valueOf(req.client));
            Map<String, String> fields = new LinkedHashMap<>(req.params);
            fields.remove("valcode");
            fields.remove("version");
            JsonObject data = new JsonObject();
            synchronized (REPORTS) {
                REPORTS.add(fields);
                PHOTOS.add(new ArrayList<>(req.files.values()));
                data.addProperty("id", "ffjz" + REPORTS.size());
            }
            return data;
        });
    }

    private static byte[] draw(String code, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height * 2 / 3));
        g.drawString(code, 6, height * 3 / 4);
        g.dispose();
        return Images.encode(img);
    }

    /** The code drawn last, for any client. */
    public static String lastCode() {
        return lastCode;
    }

    /** The fields of the newest report (null when none). */
    public static Map<String, String> lastReportFields() {
        synchronized (REPORTS) {
            return REPORTS.isEmpty() ? null : new LinkedHashMap<>(REPORTS.get(REPORTS.size() - 1));
        }
    }

    /** The photos of the newest report, in upload order (empty when none). */
    public static List<byte[]> lastReportPhotos() {
        synchronized (REPORTS) {
            return PHOTOS.isEmpty() ? new ArrayList<>() : new ArrayList<>(PHOTOS.get(PHOTOS.size() - 1));
        }
    }
}
