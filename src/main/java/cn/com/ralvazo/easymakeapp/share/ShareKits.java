/*
 * Shares a title, optional text and a URL as a plain-text send intent to WeChat friends, the
 * WeChat timeline or Weibo. WxShare and WbShare only choose the target activity or package and a
 * platform code, then call send. send checks that some activity can take the intent, starts it,
 * and reports the result to the callback.
 */
package cn.com.ralvazo.easymakeapp.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.com.ralvazo.easymakeapp.view.dialog.NewsOperationDialog;

/**
 * 分享到微信好友、朋友圈、微博：把标题与地址以文本交给平台的应用
 */
public class ShareKits {
    public static final int WX = 1;
    public static final int WX_TIMELINE = 2;
    public static final int WB = 3;

    public static WxShare getWx(Activity activity) {
        return new WxShare(activity);
    }

    public static WbShare withWB(Activity activity) {
        return new WbShare(activity);
    }

    /** 应用未安装时回调 onShareError，交出后回调 onShareSuccess */
    static void send(Activity activity, Intent intent, int platform, String title, String text, String url,
                     OnShareCallback cb) {
        // Example: title "A", empty text and url "u" give the body "A\nu"; with text "B" the body
        // is "A\nB\nu".
        intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + (TextUtils.isEmpty(text) ? "" : text + "\n") + url);
        // A null result from resolveActivity means no installed activity matches the target; this
        // is reported through onShareError.
        boolean installed = activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
        if (installed) {
            activity.startActivity(intent);
        }
        if (cb != null) {
            if (installed) {
                // Success is reported as soon as the activity is started, not when the user
                // finishes sharing.
                cb.onShareSuccess(platform);
            } else {
                cb.onShareError(platform);
            }
        }
    }

    public static class WxShare {
        private final Activity activity;

        WxShare(Activity activity) {
            this.activity = activity;
        }

        /** timeline 为 true 分享到朋友圈，否则发给好友 */
        public void share(String title, String text, String url, NewsOperationDialog.ShareBm thumb, boolean timeline,
                          OnShareCallback cb) {
            // The class name picks the WeChat screen: ShareToTimeLineUI for the timeline and
            // ShareImgUI for a chat.
            Intent intent = new Intent().setClassName("com.tencent.mm",
                    timeline ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI");
            send(activity, intent, timeline ? WX_TIMELINE : WX, title, text, url, cb);
            // 文本分享不带缩略图，用完按需回收
            if (thumb != null) {
                thumb.recycle();
            }
        }
    }

    public static class WbShare {
        private final Activity activity;

        WbShare(Activity activity) {
            this.activity = activity;
        }

        /** 文本分享不带缩略图 thumb */
        public void share(String title, String text, String url, Bitmap thumb, OnShareCallback cb) {
            send(activity, new Intent().setPackage("com.sina.weibo"), WB, title, text, url, cb);
        }
    }
}
