/*
 * Runs the default title handling first, then copies each title the WebView reports into the given
 * view, so the title follows page navigation.
 */
package cn.com.ralvazo.easymakeapp.webview;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 网页标题显示到 titleView（为 null 时不显示）
 */
public class MyWebChromeClient extends WebChromeClient {
    private final TextView titleView;

    public MyWebChromeClient(Activity activity, TextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
