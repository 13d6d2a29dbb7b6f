package cn.com.ralvazo.easymakeapp.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的通用设置
 */
public class WebViewKits {
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void initWebView(Activity activity, WebView webView, WebViewDelegate delegate) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (delegate != null) {
            webView.addJavascriptInterface(delegate, "easymake");
        }
    }
}
