/*
 * Prepares a WebView for app pages: JavaScript and DOM storage are on, and the delegate is exposed
 * to page scripts as the global object easymake.
 */
package cn.com.ralvazo.easymakeapp.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;

/**
 * WebView 的通用设置
 */
public class WebViewKits {
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void initWebView(Activity activity, WebView webView, WebViewDelegate delegate) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(delegate, "easymake");
    }
}
