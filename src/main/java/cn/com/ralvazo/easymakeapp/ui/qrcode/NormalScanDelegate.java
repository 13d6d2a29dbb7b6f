/*
 * Handles a decoded scan result: text that URLUtil accepts as an http or https URL opens in
 * SimpleWebViewActivity, titled with the scan_result string, and the calling activity then
 * finishes. Any other text is shown in a confirm dialog. The class is Serializable so ScanActivity
 * can receive it as an intent extra.
 */
package cn.com.ralvazo.easymakeapp.ui.qrcode;

import android.app.Activity;
import android.webkit.URLUtil;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.SimpleWebViewActivity;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;

import java.io.Serializable;

/**
 * 扫描结果的处理：网址在网页界面打开并关闭扫描界面，其他文字以对话框显示
 */
public class NormalScanDelegate implements Serializable {
    public void onScanResult(Activity activity, String text) {
        if (URLUtil.isNetworkUrl(text)) {
            SimpleWebViewActivity.startMe(activity, activity.getString(R.string.scan_result), text);
            activity.finish();
        } else {
            DialogKits.get(activity).showConfirmDialog(text, activity.getString(R.string.sure), null);
        }
    }
}
