/*
 * Drives image picking for a host that is either a Fragment or a FragmentActivity; whichever
 * constructor is used sets one and leaves the other null, and every launch checks fragment first.
 * A tap on add opens ImageSelectDialog. Choosing camera or library checks permissions, then opens
 * TakePhotoFragment or GalleryActivity with the slots still free. A tap on an image opens
 * ImgShowAndDelActivity. The host must forward onActivityResult here. Results go to
 * ImgCheckedCallback, which also supplies the current list, so setImgCheckedCallback must be
 * called before any click or getImgs.
 */
package cn.com.ralvazo.easymakeapp.ui.img;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.com.ralvazo.easymakeapp.ui.politics.GalleryActivity;
import cn.com.ralvazo.easymakeapp.ui.politics.ImgShowAndDelActivity;
import cn.com.ralvazo.easymakeapp.view.dialog.ImageSelectDialog;
import cn.com.ralvazo.widget.ImageSelectView;
import cn.com.ralvazo.widget.fragment.TakePhotoFragment;
import cn.com.ralvazo.widget.tools.PermissionKits;

import java.util.ArrayList;

public class ImageSelectKits implements ImageSelectDialog.ImageSelectListener,
        ImageSelectView.ImageItemClickListener {
    /**
     * Created on the first add tap and reused after that.
     */
    private ImageSelectDialog imageSelectDialog;
    public final static int REQUEST_CODE_IMG_SHOW_AND_DEL = 1; //查看和删除大图片 跳转页面 请求码
    public final static int REQUEST_CODE_GALLERY = 2; //图片库 跳转页面 请求码
    private int maxSelectNum = 3;
    private Fragment fragment;
    private FragmentActivity activity;
    ImgCheckedCallback imgCheckedCallback;

    /**
     * 初始化
     *
     * @param fragment      fragment
     * @param maxSelectNum 选择图片数量
     */
    public ImageSelectKits(Fragment fragment, int maxSelectNum) {
        if (fragment == null) {
            throw new RuntimeException("fragment can not be null");
        }
        this.fragment = fragment;
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * 初始化
     *
     * @param activity      FragmentActivity
     * @param maxSelectNum 选择图片数量
     */
    public ImageSelectKits(FragmentActivity activity, int maxSelectNum) {
        if (activity == null) {
            throw new RuntimeException("FragmentActivity can not be null");
        }
        this.activity = activity;
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Asks the gallery for at most maxSelectNum minus the count already picked. For example, a
     * maximum of 3 with 1 picked allows 2 more.
     */
    private void openGallery(int imgCount) {
        if(fragment == null){
            GalleryActivity.open(maxSelectNum - imgCount, REQUEST_CODE_GALLERY, activity);
        }else{
            GalleryActivity.open(maxSelectNum - imgCount, REQUEST_CODE_GALLERY, fragment);
        }
    }

    private void takePhoto() {
        if (fragment == null) {
            TakePhotoFragment.open(activity);
        } else {
            TakePhotoFragment.open(fragment);
        }
    }

    @Override
    public void addImgClick() {
        if (imageSelectDialog == null) {
            imageSelectDialog = new ImageSelectDialog(fragment == null ? activity : fragment.getContext());
            imageSelectDialog.setListener(this);
        }
        imageSelectDialog.show();
    }

    /**
     * Reads through imgCheckedCallback, so the callback has to be set first.
     */
    public ArrayList<String> getImgs(){
        return imgCheckedCallback.getCurCheckedImgs();
    }

    public void setImgs(ArrayList<String> imgs) {
    }

    /**
     * index is the clicked image's position in the current list, or 0 when the list is null.
     */
    @Override
    public void imgClick(String img) {
        ArrayList<String> imgs = getImgs();
        int index = imgs == null ? 0 : imgs.indexOf(img);
        if (fragment == null) {
            ImgShowAndDelActivity.startMe(imgs, index, REQUEST_CODE_IMG_SHOW_AND_DEL, activity);
        } else {
            ImgShowAndDelActivity.startMe(imgs, index, REQUEST_CODE_IMG_SHOW_AND_DEL, fragment);
        }
    }


    /**
     * Extras are read only on RESULT_OK. The viewer returns its remaining list under "imgs" and is
     * passed on as single; the gallery returns "checkedImgs" and is passed on as not single.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_IMG_SHOW_AND_DEL: // 查看和删除大图片 跳转页面 返回通知
                if (Activity.RESULT_OK == resultCode) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ArrayList<String> imgs = extras.getStringArrayList("imgs");
                        if (imgCheckedCallback != null) {
                            imgCheckedCallback.checkedImg(imgs, true);
                        }
                    }
                }
                break;

            case REQUEST_CODE_GALLERY: // 图片库 跳转页面 返回通知
                if (Activity.RESULT_OK == resultCode) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ArrayList<String> imgs = extras.getStringArrayList("checkedImgs");
                        if (imgCheckedCallback != null) {
                            imgCheckedCallback.checkedImg(imgs, false);
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onImageSelectClicked(ImageSelectDialog.EnumImageOper enumImageOper) {
        // Taken when the option is chosen, so the gallery limit in the permission callback uses
        // the count from that moment.
        final ArrayList<String> imgs = getImgs();
        // Cancel does nothing.
        if (enumImageOper == ImageSelectDialog.EnumImageOper.SELECT_CANCEL) {
        } else if (enumImageOper == ImageSelectDialog.EnumImageOper.SELECT_CAMERA) {
            String[] strings = {WRITE_EXTERNAL_STORAGE, CAMERA};
            // A true result runs the action at once. Otherwise the listener runs after the user
            // answers and continues only if every requested permission was granted.
            boolean checkAndRequestPremissions =
                    PermissionKits.checkAndRequestPremissions(fragment == null ? activity : fragment.getActivity(), new PermissionKits.OnRequestPmListener() {
                @Override public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    takePhoto();
                }
                    }, strings);
            if (checkAndRequestPremissions) {
                takePhoto();
            }
        } else if (enumImageOper == ImageSelectDialog.EnumImageOper.SELECT_LIBRARY) {
            // The library only needs storage permission; the camera branch also asks for CAMERA.
            String[] strings = {WRITE_EXTERNAL_STORAGE};
            boolean checkAndRequestPremissions =
                    PermissionKits.checkAndRequestPremissions(fragment == null ? activity : fragment.getActivity(), new PermissionKits.OnRequestPmListener() {
                @Override public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    int imgCount = 0;
                    if (imgs != null) {
                        imgCount = imgs.size();
                    }
                    openGallery(imgCount);
                }
                    }, strings);

            if (checkAndRequestPremissions) {
                int imgCount = 0;
                if (imgs != null) {
                    imgCount = imgs.size();
                }
                openGallery(imgCount);
            }
        }
    }


    public void setImgCheckedCallback(ImgCheckedCallback imgCheckedCallback) {
        this.imgCheckedCallback = imgCheckedCallback;
    }

    /**
     * Implemented by the host: it supplies the current list and receives results from the viewer
     * (single) or the gallery (not single).
     */
    public interface ImgCheckedCallback {
        ArrayList<String> getCurCheckedImgs();

        void checkedImg(ArrayList<String> imgs, boolean isSingle);
    }

}
