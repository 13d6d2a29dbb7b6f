/*
 * Shows a promoted service page in a WebView. startMe passes the news item's title and target URL
 * as extras, and setupLayout puts the title in the action bar and loads the URL through
 * UrlBuilder. A loading view covers the WebView until progress reaches 100 or an error occurs, and
 * tapping it after an error reloads the page. Back steps through the WebView history before
 * leaving the screen, while the close button finishes at once.
 */
package cn.com.ralvazo.easymakeapp.ui.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.utils.UrlBuilder;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.webview.JumpActivityWebViewClient;
import cn.com.ralvazo.easymakeapp.webview.MyWebChromeClient;
import cn.com.ralvazo.easymakeapp.webview.WebViewDelegate;
import cn.com.ralvazo.easymakeapp.webview.WebViewKits;
import cn.com.ralvazo.widget.tools.LogUtils;
import cn.com.ralvazo.widget.tools.ViewKits;

/**
 * 服务推广详情界面
 */
public class ServiceDetailActivity extends BaseActivity
{
    /**
     * Intent extra keys shared by startMe and setupLayout.
     */
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_URL = "url";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_loading)
    LoadingImageView loading;
    @BindView(R.id.iv_ab_close)
    View mClose;
    @BindView(R.id.tv_ab_title)
    TextView mTvTitle;

    /**
     * Target URL as read from the intent; it is passed through UrlBuilder each time loadUrl runs.
     */
    String url;

    /**
     * True while a load or reload is in progress; onError sets it false so later progress
     * callbacks no longer change the views.
     */
    boolean isLoading;
    JumpActivityWebViewClient jumpActivityWebViewClient;

    /**
     * 启动此界面
     */
    public static void startMe(Context context, UINews uiNews)
    {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, uiNews.getTitle());
        intent.putExtra(EXTRA_URL, uiNews.getTargetUrl());
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_ab_back)
    public void clickBack(View view)
    {
        onBackPressed();
    }

    @OnClick(R.id.iv_ab_close)
    public void clickClose(View view)
    {
        // The keyboard is hidden before finishing so it does not stay open over the next screen.
        ViewKits.hideSoftInput(this);
        finish();
    }

    @Override
    protected int contentLayoutId()
    {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState)
    {
        mTvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        url = getIntent().getStringExtra(EXTRA_URL);
        // The retry path calls reload rather than loadUrl, so the page the WebView last tried is
        // requested again.
        loading.setClickReloadListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isLoading = true;
                webView.setVisibility(View.INVISIBLE);
                loading.startLoading();
                webView.reload();
            }
        });

        WebViewKits.initWebView(this, webView, new MyWebViewDelegate());
        // A wide viewport together with overview mode renders pages zoomed out to fit the screen
        // width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new MyWebChromeClient(this, null)
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                if (isLoading)
                {
                    // Close is shown only when the page has history, since with no history back
                    // already leaves the screen.
                    mClose.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
                    LogUtils.d("mylog", "onProgressChanged=>" + newProgress);
                    // Only the final progress value reveals the WebView; for example, 40 or 90
                    // keep the loading view up.
                    if (newProgress == 100)
                    {
                        webView.setVisibility(View.VISIBLE);
                        loading.loadComplete();
                    }
                }
            }
        });
        // Load errors hide the page and switch the loading view to its error state, where the
        // reload listener above applies.
        jumpActivityWebViewClient = new JumpActivityWebViewClient(this, new JumpActivityWebViewClient.WebLoadErrorDelegate()
        {
            @Override
            public void onError(WebView view, String description)
            {
                LogUtils.d("mylog", "onError=>" + description);
                isLoading = false;
                webView.setVisibility(View.INVISIBLE);
                loading.loadError();
            }
        });
        webView.setWebViewClient(jumpActivityWebViewClient);

        loadUrl();
    }

    /**
     * Adds nothing to WebViewDelegate and is passed as is to WebViewKits.initWebView.
     */
    class MyWebViewDelegate extends WebViewDelegate
    {

    }

    void loadUrl()
    {
        // isLoading is set before the load starts so the first progress callbacks are acted on.
        isLoading = true;
        loading.startLoading();
        webView.loadUrl(UrlBuilder.defaultBuilder(this, url).build());
    }

    @Override
    protected void onPause()
    {
        // Pauses the WebView before the activity's own pause handling; onResume restores it after
        // super.
        webView.onPause();

        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        webView.onResume();
    }

    @Override
    public void onBackPressed()
    {
        // Back first walks the page history; the activity closes only when there is nothing left
        // to go back to.
        if (webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        // Navigates the WebView away and then destroys it before super.onDestroy; the webView
        // field must not be used after this.
        webView.loadUrl("");
        webView.destroy();

        super.onDestroy();
    }
}
