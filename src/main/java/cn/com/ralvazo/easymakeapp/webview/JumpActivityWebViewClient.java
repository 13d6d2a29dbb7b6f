/*
 * Decides for each URL whether the WebView loads it or the app handles it. Load errors are
 * forwarded to a delegate supplied by the hosting screen.
 */
package cn.com.ralvazo.easymakeapp.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.ralvazo.easymakeapp.ui.service.IllegalFundRaisingActivity;
import cn.com.ralvazo.easymakeapp.ui.volunteer.AuthActivity;

/**
 * http(s) 链接在本页打开；easymake://auth 志愿授权、easymake://report 举报打开应用内界面；
 * 其他协议交给能处理它的应用；主页面加载失败时告诉 errorDelegate
 */
public class JumpActivityWebViewClient extends WebViewClient {
    private final Activity activity;
    private final WebLoadErrorDelegate errorDelegate;

    public JumpActivityWebViewClient(Activity activity, WebLoadErrorDelegate errorDelegate) {
        this.activity = activity;
        this.errorDelegate = errorDelegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load web links itself.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if ("easymake".equals(uri.getScheme())) {
            if ("auth".equals(uri.getHost())) {
                // Missing query parameters arrive as null.
                AuthActivity.startMe(activity, uri.getQueryParameter("serviceId"), uri.getQueryParameter("authName"));
            } else if ("report".equals(uri.getHost())) {
                IllegalFundRaisingActivity.startMe(activity);
            }
            // Any easymake link is consumed, even with an unknown host, so the WebView does not
            // load it.
            return true;
        }
        try {
            // Other schemes, e.g. tel:, go to whatever app handles ACTION_VIEW for them.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // 没有能打开的应用，忽略
        }
        // True in both outcomes, so the WebView does not load the URL.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        errorDelegate.onError(view, description);
    }

    public interface WebLoadErrorDelegate {
        void onError(WebView view, String description);
    }
}
