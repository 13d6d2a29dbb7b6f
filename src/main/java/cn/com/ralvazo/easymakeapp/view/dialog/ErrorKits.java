/*
 * Turns an IError into user-facing text and shows it. message maps no-network and connect errors
 * to the network string, and server errors to their own non-empty text. Any other case falls back
 * to the caller's text. showError shows the result as a toast. show300Error opens a one-button
 * confirm dialog instead, but only for a server error with code 300.
 */
package cn.com.ralvazo.easymakeapp.view.dialog;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakelibrary.IError;

/**
 * 错误提示：无网络与连接失败提示网络问题，服务器拒绝提示服务器的说明
 */
public class ErrorKits {
    public static final int CODE_300 = 300;

    /** error 为 null 时不提示并返回 false */
    public static boolean showError(Context context, IError error) {
        // The default fallback is the generic request-failed string.
        return showError(context, error, context.getString(R.string.request_failed));
    }

    public static boolean showError(Context context, IError error, String fallbackMsg) {
        if (error == null) {
            return false;
        }
        DialogKits.get(context).showToast(message(context, error, fallbackMsg));
        return true;
    }

    /** code 300 是服务器要求用户确认的说明，以对话框显示；其余按 showError 处理 */
    public static void show300Error(Context context, IError error, String fallbackMsg) {
        if (error != null && error.errorType() == IError.TYPE_SERVER && error.errorCode() == CODE_300) {
            // A null click listener means the button just closes the dialog.
            DialogKits.get(context).showConfirmDialog(message(context, error, fallbackMsg),
                    context.getString(R.string.sure), null);
        } else {
            showError(context, error, fallbackMsg);
        }
    }

    static String message(Context context, IError error, String fallbackMsg) {
        if (error.errorType() == IError.TYPE_NO_NETWORK || error.errorType() == IError.TYPE_CONNECT) {
            return context.getString(R.string.err_not_network);
        }
        // A server error with empty text uses fallbackMsg.
        if (error.errorType() == IError.TYPE_SERVER && !TextUtils.isEmpty(error.errorMsg())) {
            return error.errorMsg();
        }
        return fallbackMsg;
    }
}
