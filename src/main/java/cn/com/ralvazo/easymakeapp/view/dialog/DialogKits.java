/*
 * Keeps one DialogKits per Context in a WeakHashMap. Code that shows a progress dialog and a
 * callback that later dismisses it reach the same instance through get(context). Each instance
 * holds at most one ProgressDialog. Toasts use the application context, while progress and confirm
 * dialogs are built on the stored Context.
 */
package cn.com.ralvazo.easymakeapp.view.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.com.ralvazo.easymakeapp.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 提示、进度与确认对话框；每个 Context 一个实例，以便关闭它打开的进度框
 */
public class DialogKits {
    private static final Map<Context, DialogKits> INSTANCES = new WeakHashMap<>();
    private final Context context;
    private ProgressDialog progress;

    private DialogKits(Context context) {
        this.context = context;
    }

    /**
     * synchronized because WeakHashMap is not thread-safe and callers may come from different
     * threads.
     */
    public static synchronized DialogKits get(Context context) {
        DialogKits kits = INSTANCES.get(context);
        if (kits == null) {
            kits = new DialogKits(context);
            INSTANCES.put(context, kits);
        }
        return kits;
    }

    public void showToast(int resId) {
        showToast(context.getString(resId));
    }

    public void showToast(String text) {
        // Uses the application context, so the toast can still show while the Context is
        // finishing.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** message 为 null 时显示默认的“请稍候” */
    public void showProgressDialog(String message) {
        // Closes any progress this instance already shows, so each context has at most one open.
        dismissProgress();
        progress = new ProgressDialog(context);
        progress.setMessage(message == null ? context.getString(R.string.please_wait) : message);
        // Not cancellable: it closes only through dismissProgress.
        progress.setCancelable(false);
        progress.show();
    }

    public void dismissProgress() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // Cleared even when the dialog was no longer showing, so a later dismiss does nothing.
            progress = null;
        }
    }

    public void showConfirmDialog(String message, String button, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, listener).show();
    }
}
