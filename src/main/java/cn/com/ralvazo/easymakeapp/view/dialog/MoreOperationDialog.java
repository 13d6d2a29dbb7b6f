/*
 * Builds a three-item action list for one news item and runs the chosen action: item 0 opens
 * NewsShareDialog, item 1 collects or uncollects, item 2 praises. Labels are chosen from the
 * interactive state when the list is built. Collect and praise go through NewsModel and change the
 * UINewsInteractive only after a successful reply. Each then reports that object's current value
 * to its callback.
 */
package cn.com.ralvazo.easymakeapp.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.com.ralvazo.appmodel.news.NewsModel;
import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.appmodel.news.bean.UINewsInteractive;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.share.OnShareCallback;
import cn.com.ralvazo.easymakeapp.utils.CommonKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;

/**
 * 新闻的更多操作：分享（NewsShareDialog）、收藏与点赞。
 * 收藏、点赞的回调报告新的状态（出错时为原状态和错误）
 */
public class MoreOperationDialog {

    public static void showNewsMoreDialog(final Activity activity, final UINews news, final OnShareCallback shareCallback,
                                          final Callback<Boolean> collectCallback, final Callback<Boolean> praiseCallback) {
        // Read once; the labels come from it, and collect and praise later read and change this
        // same object.
        final UINewsInteractive interactive = news.getInteractive();
        String[] items = {activity.getString(R.string.op_share),
                activity.getString(interactive.isCollect() ? R.string.live_cancel_collect : R.string.op_collect),
                activity.getString(interactive.isPraise() ? R.string.live_praised : R.string.live_praise)};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sharing needs no network check; items 1 and 2 run only when
                        // CommonKits.checkNetWork returns true.
                        if (which == 0) {
                            NewsShareDialog.show(activity, news.getShare(), shareCallback);
                        } else if (CommonKits.checkNetWork(activity)) {
                            if (which == 1) {
                                collect(activity, interactive, news.getId(), collectCallback);
                            } else if (!interactive.isPraise()) {
                                praise(activity, interactive, news.getId(), praiseCallback);
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.share_cancel, null)
                .show();
    }

    private static void collect(final Activity activity, final UINewsInteractive interactive, String newsId,
                                final Callback<Boolean> callback) {
        // 已收藏则取消收藏；服务器确认后才改本地状态
        final boolean isCancel = interactive.isCollect();
        // isCancel is true when the news was collected, e.g. tapping the cancel-collect item sends
        // true and on success stores false.
        NewsModel.get().collectionNews(newsId, isCancel, new Callback<Void>() {
            @Override
            public void onComplete(Void data, IError error) {
                if (error == null) {
                    interactive.changeCollect(!isCancel);
                    DialogKits.get(activity).showToast(isCancel ? R.string.cancel_collect_success : R.string.collect_success);
                } else {
                    ErrorKits.showError(activity, error, activity.getString(isCancel
                            ? R.string.toast_bad_network_cancel_collect : R.string.toast_bad_network_collect));
                }
                // Called on success and failure alike; on failure isCollect() still holds the old
                // state.
                callback.onComplete(interactive.isCollect(), error);
            }
        });
    }

    private static void praise(final Activity activity, final UINewsInteractive interactive, String newsId,
                               final Callback<Boolean> callback) {
        // Success only ever sets praise to true.
        NewsModel.get().praiseNews(newsId, false, new Callback<Void>() {
            @Override
            public void onComplete(Void data, IError error) {
                if (error == null) {
                    interactive.changePraise(true);
                } else {
                    DialogKits.get(activity).showToast(R.string.toast_bad_network_like);
                }
                // On failure the error is passed along with the unchanged praise state.
                callback.onComplete(interactive.isPraise(), error);
            }
        });
    }
}
