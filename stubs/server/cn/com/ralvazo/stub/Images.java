/*
 * Part of the server stand-in (see StubServer): serves small placeholder pictures at
 * /img/NAME.png, one solid colour each, taken from the name, for the picture URLs in the seed data.
 */
package cn.com.ralvazo.stub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

class Images {
    static void register(StubServer server) {
        server.route("/img/", req -> new StubServer.Raw("image/png",
                png(64, 40, Color.getHSBColor((req.path.hashCode() & 0xff) / 255f, 0.6f, 0.8f))));
    }

    static byte[] png(int width, int height, Color color) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return encode(img);
    }

    static byte[] encode(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
