package cn.com.ralvazo.easymakeapp.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.ralvazo.easymakeapp.ui.service.IllegalFundRaisingActivity;
import cn.com.ralvazo.easymakeapp.ui.volunteer.AuthActivity;

/**
 * http(s) 链接在本页打开；easymake:// 链接跳转到应用内的界面（auth?serviceId=&authName= 志愿授权，
 * report 非法集资举报）；其他协议（电话、短信、其他应用）跳转到能处理它的界面；主页面加载失败时告诉 errorDelegate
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
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if ("easymake".equals(uri.getScheme())) {
            if ("auth".equals(uri.getHost())) {
                AuthActivity.startMe(activity, uri.getQueryParameter("serviceId"), uri.getQueryParameter("authName"));
            } else if ("report".equals(uri.getHost())) {
                IllegalFundRaisingActivity.startMe(activity);
            }
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // 没有能打开的应用，忽略
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (errorDelegate != null) {
            errorDelegate.onError(view, description);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && errorDelegate != null) {
            errorDelegate.onError(view, String.valueOf(error.getDescription()));
        }
    }

    public interface WebLoadErrorDelegate {
        void onError(WebView view, String description);
    }
}
