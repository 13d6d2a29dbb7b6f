/*
 * Reads a QR code from a photo. Camera permission is checked first, then TakePhotoFragment is
 * opened and the photo path comes back through onSelectImage. An AsyncTask decodes the path off
 * the main thread with decode, which downsamples the image and runs ZXing's QRCodeReader, and then
 * deletes the photo file. On success the text goes into the hint view and is passed to the
 * NormalScanDelegate from the intent extra; on failure the hint shows the failed message.
 */
package cn.com.ralvazo.easymakeapp.ui.qrcode;

import static android.Manifest.permission.CAMERA;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.widget.fragment.TakePhotoFragment;
import cn.com.ralvazo.widget.tools.PermissionKits;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 扫一扫：用相机拍下二维码，识别出的文字交给 delegate
 */
public class ScanActivity extends BaseActivity implements TakePhotoFragment.OnSelectImageListener {
    /**
     * Intent key under which startMe stores the delegate and setupLayout reads it back.
     */
    static final String EXTRA_DELEGATE = "delegate";
    private NormalScanDelegate delegate;
    private TextView tvHint;

    /**
     * The delegate travels as a Serializable extra, so it must be serializable.
     */
    public static void startMe(Activity activity, NormalScanDelegate delegate) {
        activity.startActivity(new Intent(activity, ScanActivity.class).putExtra(EXTRA_DELEGATE, delegate));
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        delegate = (NormalScanDelegate) getIntent().getSerializableExtra(EXTRA_DELEGATE);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.scan);
        tvHint = findViewById(R.id.tv_scan_hint);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_back) {
                    finish();
                } else {
                    takePhoto();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_scan_take_photo).setOnClickListener(click);
        // The camera opens automatically only on first creation; when the activity is recreated
        // with saved state, it waits for a tap on the take-photo button.
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    void takePhoto() {
        // If the check returns true, the fragment opens at once; otherwise the listener opens it
        // later, once the permission result arrives.
        if (PermissionKits.checkAndRequestPremissions(this, new PermissionKits.OnRequestPmListener() {
            @Override
            public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
                // CAMERA is the only permission requested, so index 0 is its result; an empty
                // result array leaves the fragment closed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TakePhotoFragment.open(ScanActivity.this);
                }
            }
        }, new String[]{CAMERA})) {
            TakePhotoFragment.open(this);
        }
    }

    @Override
    public void onSelectImage(List<String> list) {
        tvHint.setText(R.string.scan_decoding);
        // Only the first selected path is decoded; the result comes back to the main thread in
        // onPostExecute.
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... paths) {
                String text = decode(paths[0]);
                // The photo file is deleted after decoding, whether or not a code was found.
                new File(paths[0]).delete();
                return text;
            }

            @Override
            protected void onPostExecute(String text) {
                // If the activity is already closing, the UI and the delegate are not touched.
                if (isFinishing()) {
                    return;
                }
                if (text == null) {
                    tvHint.setText(R.string.scan_failed_hint);
                } else {
                    tvHint.setText(text);
                    delegate.onScanResult(ScanActivity.this, text);
                }
            }
        }.execute(list.get(0));
    }

    /** 识别图片中的二维码，没有时返回 null */
    static String decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass only fills outWidth and outHeight. For a 4000x3000 photo, 4000/1024 = 3
        // by integer division, which the decoder rounds down to a power of two, 2. A long side
        // under 2048 gives 0, raised to 1. An unreadable file reports -1, which also ends up as 1.
        BitmapFactory.decodeFile(path, options);
        // 大照片缩小到约 1024 像素再识别
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null means the file could not be decoded as an image, so there is nothing to scan.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are copied row by row with a stride of w. The bitmap is then recycled because
        // only the int array is needed afterwards.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        bitmap.recycle();
        try {
            // TRY_HARDER makes the reader search more thoroughly. A ReaderException means no code
            // was found or it could not be read, and both cases map to null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
