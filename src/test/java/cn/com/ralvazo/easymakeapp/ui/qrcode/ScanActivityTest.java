/*
 * Checks that a photographed QR code opens its web address. The test starts from the volunteer
 * home's scan button, follows the scan screen to its camera intent, draws a real QR image with
 * ZXing, writes it where the camera intent asked for the photo and returns RESULT_OK as the camera
 * would. NATIVE graphics mode gives Android bitmaps real pixel data.
 */
package cn.com.ralvazo.easymakeapp.ui.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.WebView;

import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.SimpleWebViewActivity;
import cn.com.ralvazo.easymakeapp.ui.service.IllegalFundRaisingActivityTest;
import cn.com.ralvazo.easymakeapp.ui.volunteer.VolunteerHomeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

public class ScanActivityTest extends AppTestBase {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoOfQrCodeWithWebAddressOpensThePage() throws Exception {
        // The camera permission is granted up front, before the scan screen asks for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VolunteerHomeActivity home = start(VolunteerHomeActivity.class, new Intent());
        home.findViewById(R.id.mine_header_scan).performClick();
        idle();
        ScanActivity scan = start(ScanActivity.class, shadowOf(home).getNextStartedActivity());
        Intent camera = shadowOf(scan).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        String url = "http://news.example/a.html";
        // 300 by 300 matrix in which true marks a dark cell.
        BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Dark cells become black (0) and light cells white (0xFFFFFF).
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // photoFile resolves the camera intent's EXTRA_OUTPUT to a file in the activity's pictures
        // folder.
        ImageIO.write(img, "png", IllegalFundRaisingActivityTest.photoFile(scan, camera));
        // The result carries no data; the photo is read from the file written above.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);
        // Waits until the scan screen has started the next activity.
        waitFor("web page", () -> shadowOf(scan).peekNextStartedActivity() != null);
        SimpleWebViewActivity web = start(SimpleWebViewActivity.class, shadowOf(scan).getNextStartedActivity());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
