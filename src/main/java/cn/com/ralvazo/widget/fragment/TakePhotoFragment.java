/*
 * Adds itself without a view to the caller's fragment manager and starts the camera with a
 * FileProvider URI for a new file in the app's external pictures directory. It removes itself once
 * a result arrives or no camera app is found. The target path is held in a field and saved in
 * instance state, so it survives the fragment being recreated while the camera is open. The result
 * goes to the parent fragment if there is one, otherwise to the activity, and only when that host
 * implements OnSelectImageListener and the file is non-empty.
 */
package cn.com.ralvazo.widget.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 无界面 Fragment：用相机拍一张照片存入文件，把文件路径交给打开它的 fragment 或 activity
 * （须实现 OnSelectImageListener）
 */
public class TakePhotoFragment extends Fragment {
    private static final int REQUEST_CAMERA = 0x70;
    private static final String KEY_PATH = "path";
    private String path;

    public interface OnSelectImageListener {
        void onSelectImage(List<String> list);
    }

    public static void open(Fragment fragment) {
        add(fragment.getChildFragmentManager());
    }

    public static void open(FragmentActivity activity) {
        add(activity.getSupportFragmentManager());
    }

    private static void add(FragmentManager fm) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        // commitNow attaches the fragment synchronously, which capture needs: getContext and
        // startActivityForResult both require an attached fragment.
        fm.beginTransaction().add(fragment, TakePhotoFragment.class.getSimpleName()).commitNowAllowingStateLoss();
        fragment.capture();
    }

    private void capture() {
        Context context = getContext();
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        path = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // 没有相机应用
            remove();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            path = savedInstanceState.getString(KEY_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        // The length check treats a missing or empty file as no photo, which covers a camera app
        // that returns RESULT_OK without writing.
        if (resultCode == Activity.RESULT_OK && new File(path).length() > 0
                && host instanceof OnSelectImageListener) {
            ((OnSelectImageListener) host).onSelectImage(Collections.singletonList(path));
        }
        remove();
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
