/*
 * Offers three share targets in an AlertDialog and sends the news title, text and url to the
 * matching ShareKits sharer. The callback is passed through to receive the result.
 */
package cn.com.ralvazo.easymakeapp.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.com.ralvazo.appmodel.news.bean.UIShareData;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.share.OnShareCallback;
import cn.com.ralvazo.easymakeapp.share.ShareKits;

/**
 * 新闻分享：微信好友、朋友圈、微博，结果报给 callback（可为 null）
 */
public class NewsShareDialog {
    public static void show(final Activity activity, final UIShareData data, final OnShareCallback callback) {
        String[] items = {activity.getString(R.string.share_wx), activity.getString(R.string.share_wx_timeline),
                activity.getString(R.string.share_wb)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.share_to)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Item 2 goes to the WB sharer; items 0 and 1 both use the Wx sharer, with
                        // the boolean set to true only for item 1, the timeline entry.
                        if (which == 2) {
                            ShareKits.withWB(activity).share(data.getTitle(), data.getText(), data.getUrl(), null, callback);
                        } else {
                            ShareKits.getWx(activity).share(data.getTitle(), data.getText(), data.getUrl(), null,
                                    which == 1, callback);
                        }
                    }
                })
                .setNegativeButton(R.string.share_cancel, null)
                .show();
    }
}
