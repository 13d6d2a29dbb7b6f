/*
 * Shows a plain dialog holding one row of icon buttons, one per Operation, and each button closes
 * the dialog before running its own click listener. Operation pairs an icon resource with its
 * listener; ShareBm pairs a bitmap with a flag saying whether recycle() may free it.
 */
package cn.com.ralvazo.easymakeapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 新闻操作对话框：每个操作一个图标按钮，点击后关闭对话框并执行操作
 */
public class NewsOperationDialog {

    public static void show(Activity activity, Operation[] operations) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout row = new LinearLayout(activity);
        for (final Operation operation : operations) {
            ImageView button = new ImageView(activity);
            button.setImageResource(operation.icon);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the listener runs with the dialog already closed.
                    dialog.dismiss();
                    operation.listener.onClick(v);
                }
            });
            // Zero width with weight 1 splits the row evenly, e.g. four operations get a quarter
            // each.
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.setContentView(row);
        dialog.show();
    }

    public static class Operation {
        final int icon;
        final View.OnClickListener listener;

        public Operation(int icon, View.OnClickListener listener) {
            this.icon = icon;
            this.listener = listener;
        }
    }

    /** 分享缩略图；recycle 为 true 时分享后回收 */
    public static class ShareBm {
        private final Bitmap bitmap;
        private final boolean recycle;

        public ShareBm(Bitmap bitmap, boolean recycle) {
            this.bitmap = bitmap;
            this.recycle = recycle;
        }

        public void recycle() {
            // Skips null or already recycled bitmaps, so calling it twice is harmless.
            if (recycle && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
