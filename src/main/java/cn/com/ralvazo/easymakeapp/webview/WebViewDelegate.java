package cn.com.ralvazo.easymakeapp.webview;

/**
 * 网页与本地之间的代理：以 JS 对象 "easymake" 注入网页，子类加上 @JavascriptInterface 方法供网页调用
 */
public class WebViewDelegate {
}
