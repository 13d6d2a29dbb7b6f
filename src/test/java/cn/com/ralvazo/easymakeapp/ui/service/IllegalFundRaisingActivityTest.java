/*
 * Checks the illegal fund raising report form: the indented notice, the refreshable verify image,
 * the reward notes page, the order in which empty fields are refused, the two-level location
 * picker, adding photos from the camera and the gallery up to three, viewing and deleting one, and
 * submitting to the stub civic service. open waits for the verify image that the form loads at
 * start. Small helpers wrap the repeated taps: pickLocation clicks items in the address dialog in
 * sequence, expectHint submits and checks the toast, and add taps the grid's add cell and then a
 * dialog choice. The scan test also uses photoFile.
 */
package cn.com.ralvazo.easymakeapp.ui.service;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.SimpleWebViewActivity;
import cn.com.ralvazo.easymakeapp.ui.img.ImageSelectKits;
import cn.com.ralvazo.easymakeapp.ui.politics.GalleryActivity;
import cn.com.ralvazo.easymakeapp.ui.politics.ImgShowAndDelActivity;
import cn.com.ralvazo.stub.CivicRoutes;
import cn.com.ralvazo.widget.ImageSelectView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class IllegalFundRaisingActivityTest extends AppTestBase {
    /**
     * Fixed image bytes decoded from base64; they are written as every test picture and compared
     * with the uploaded photo.
     */
    static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0);

    static IllegalFundRaisingActivity open() {
        IllegalFundRaisingActivity a = start(IllegalFundRaisingActivity.class, new Intent());
        // Checks can start only after the verify image has arrived.
        waitFor("verify image", () -> a.mIvValcode.getDrawable() != null);
        return a;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void pickLocation(IllegalFundRaisingActivity a, int... positions) {
        click(a, R.id.tv_location);
        // Each click goes down one level: (0, 1) gives 和平区-小白楼街道, while position 4 alone is a
        // one-level choice, 网上销售.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_address);
        for (int p : positions) {
            list.performItemClick(null, p, p);
        }
    }

    static void expectHint(IllegalFundRaisingActivity a, int hint) {
        click(a, R.id.tv_submit);
        assertEquals(a.getString(hint), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the grid's add cell, then a choice of the picture dialog; returns the screen it opened. */
    static Intent add(IllegalFundRaisingActivity a, ImageSelectView isv, int choice) {
        // The add cell sits after the existing images, so its position equals the image count.
        isv.performItemClick(null, isv.getImgs().size(), 0);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle();
        // Both choices start their screen for a result; the intent is returned so the test can
        // answer it.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The file the camera intent's EXTRA_OUTPUT (a FileProvider address) points at. */
    public static File photoFile(Activity a, Intent camera) {
        // Only the last path segment of the FileProvider address is used, and the file is rebuilt
        // under the activity's external pictures folder, so the provider must map that folder.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
    }

    static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the public pictures folder if it is missing before the file is written.
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), PNG).toFile();
    }

    @Test
    public void opensWithIndentedNoticeRefreshesVerifyImageAndShowsRewardNotes() {
        IllegalFundRaisingActivity a = open();
        // The notice begins with two ideographic spaces (U+3000) as a paragraph indent.
        assertTrue(a.mTvIllegalFundRaisingNotice.getText().toString().startsWith("\u3000\u3000"));
        Drawable first = a.mIvValcode.getDrawable();
        click(a, R.id.iv_valcode_refresh);
        // Identity comparison: a refresh must put in a new drawable object.
        waitFor("new verify image", () -> a.mIvValcode.getDrawable() != first);
        click(a, R.id.tv_specific_reward_notes);
        SimpleWebViewActivity web = start(SimpleWebViewActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("http://economy.portal.example/system/2017/05/02/033010146.shtml",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void refusesEmptyFieldsInOrderAndPicksLocation() {
        IllegalFundRaisingActivity a = open();
        // Each hint appears only once the earlier fields are filled: name, contact, ID card,
        // reported party, event site, location detail, then verify code.
        expectHint(a, R.string.no_name_hint);
        a.mEtName.setText("张三");
        expectHint(a, R.string.no_contact_information_hint);
        a.mEtContactInformation.setText("13800000000");
        expectHint(a, R.string.no_id_card_hint);
        a.mEtIdCard.setText("120101199001011234");
        expectHint(a, R.string.no_be_report_info_hint);
        a.mEtBeReportName.setText("某投资公司");
        expectHint(a, R.string.no_site_of_the_event_hint);
        pickLocation(a, 0, 1);
        assertEquals("和平区-小白楼街道", a.mTvLocation.getText().toString());
        // A district and street hide the mask and require a typed detail; 网上销售 shows the mask and
        // skips straight to the verify code check.
        assertEquals(View.GONE, a.mLocationDetailMask.getVisibility());
        expectHint(a, R.string.no_location_detail_hint);
        pickLocation(a, 4);
        assertEquals("网上销售", a.mTvLocation.getText().toString());
        assertEquals(View.VISIBLE, a.mLocationDetailMask.getVisibility());
        expectHint(a, R.string.no_input_valcode_hint);
    }

    @Test
    public void addsPhotosFromCameraAndPicturesThenViewsAndDeletes() throws Exception {
        // Both permissions are granted so the camera and gallery choices go straight to their
        // screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        // Three pictures in the public folder give the gallery three cells to pick.
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            picture(name);
        }
        IllegalFundRaisingActivity a = open();
        ImageSelectView isv = a.findViewById(R.id.isv_ask_choose);
        Intent ci = add(a, isv, R.id.tv_select_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ci.getAction());
        // Writes the photo where the camera intent asked, then reports success so the form adds
        // that file.
        Files.write(photoFile(a, ci).toPath(), PNG);
        shadowOf(a).receiveResult(ci, Activity.RESULT_OK, null);

        Intent gi = add(a, isv, R.id.tv_select_library);
        GalleryActivity g = start(GalleryActivity.class, gi);
        GridView grid = g.findViewById(R.id.gv_gallery);
        // The camera photo leaves two of three slots, so the third gallery tap is refused with a
        // hint.
        for (int i = 0; i < 3; i++) {
            grid.performItemClick(null, i, i);
        }
        // 只剩两个空位
        assertEquals(g.getString(R.string.gallery_max_hint, 2), ShadowToast.getTextOfLatestToast());
        click(g, R.id.tv_gallery_done);
        shadowOf(a).receiveResult(gi, Activity.RESULT_OK, shadowOf(g).getResultIntent());
        ArrayList<String> imgs = isv.getImgs();
        // 1 camera photo + 2 gallery pictures = 3, the limit.
        assertEquals(3, imgs.size());
        assertEquals(3, isv.getAdapter().getCount()); // full: no add cell

        // Position 1 opens the viewer for the second image.
        isv.performItemClick(null, 1, 1);
        Intent si = shadowOf(a).getNextStartedActivityForResult().intent;
        ImgShowAndDelActivity s = start(ImgShowAndDelActivity.class, si);
        click(s, R.id.tv_img_delete);
        shadowOf(a).receiveResult(si, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        // The second image is gone; the first and third remain, in order.
        assertEquals(Arrays.asList(imgs.get(0), imgs.get(2)), isv.getImgs());
        assertEquals(3, isv.getAdapter().getCount()); // the add cell is back

        // a kit built on the activity instead of a fragment opens the same screens
        ImageSelectKits kits = new ImageSelectKits(a, 3);
        // The callback supplies the grid's current images; checkedImg is left empty because only
        // the started intents are checked.
        kits.setImgCheckedCallback(new ImageSelectKits.ImgCheckedCallback() {
            @Override public ArrayList<String> getCurCheckedImgs() {
                return isv.getImgs();
            }

            @Override public void checkedImg(ArrayList<String> list, boolean isSingle) {
            }
        });
        kits.addImgClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_camera).performClick();
        idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        kits.addImgClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_library).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // The request code is the kit's gallery constant, so the result can be routed back to the
        // kit.
        assertEquals(ImageSelectKits.REQUEST_CODE_GALLERY, gallery.requestCode);
        // imgs still holds the three paths from before the delete; its third is now the second of
        // two images, hence the title 2/2.
        kits.imgClick(imgs.get(2));
        ShadowActivity.IntentForResult viewer = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageSelectKits.REQUEST_CODE_IMG_SHOW_AND_DEL, viewer.requestCode);
        ImgShowAndDelActivity shown = start(ImgShowAndDelActivity.class, viewer.intent);
        assertEquals("2/2", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void wrongVerifyCodeIsRefusedRightOneSendsReportWithPhoto() throws Exception {
        IllegalFundRaisingActivity a = open();
        a.mEtName.setText("张三");
        a.mEtContactInformation.setText("13800000000");
        a.mEtIdCard.setText("120101199001011234");
        a.mEtBeReportName.setText("某投资公司");
        pickLocation(a, 1, 0);
        a.mEtLocationDetail.setText("某路1号");
        ((ImageSelectView) a.findViewById(R.id.isv_ask_choose)).setImgs(Arrays.asList(picture("e.png").getPath()));
        a.mEtValcode.setText("x");
        a.findViewById(R.id.tv_submit).performClick();
        // Submitting shows a progress dialog at once, before the answer arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal closes the progress dialog and leaves the form open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());

        // The stub keeps the code it last issued, so the right one can be typed.
        a.mEtValcode.setText(CivicRoutes.lastCode());
        click(a, R.id.tv_submit);
        waitFor("finish", a::isFinishing);
        assertEquals(a.getString(R.string.submit_form_success_hint), ShadowToast.getTextOfLatestToast());
        // Positions (1, 0) picked 河西区 and 大营门街道, which are sent as section and street.
        assertEquals("河西区", CivicRoutes.lastReportFields().get("section"));
        assertEquals("大营门街道", CivicRoutes.lastReportFields().get("street"));
        // The uploaded photo's bytes must equal the PNG bytes written to e.png.
        assertArrayEquals(PNG, CivicRoutes.lastReportPhotos().get(0));
    }
}
