/*
 * Shows a titled page that loads the URL passed to startMe in a WebView. The back arrow and the
 * system back key take one path: it walks back through the page history and closes the screen only
 * at the first page. The WebView is kept in a field so that back handling and onDestroy can reach
 * it.
 */
package cn.com.ralvazo.easymakeapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;

/**
 * 简单网页界面：标题栏 + WebView，页内链接仍在本界面打开
 */
public class SimpleWebViewActivity extends BaseActivity {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_URL = "url";
    WebView webView;

    public static void startMe(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_simple_web_view;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        // Routes the arrow through onBackPressed, so it goes back in page history just as the back
        // key does.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Once any WebViewClient is set, clicked links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // 先退回网页历史，首页时才关闭
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
