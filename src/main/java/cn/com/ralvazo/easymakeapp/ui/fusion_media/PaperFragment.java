/*
 * Shows a web page in a WebView, with a loading indicator and a share button. setupLayout makes
 * the view transparent, enables JavaScript and installs the clients, then calls loadWebView, which
 * the loading view's reload tap also calls. getHtmlUrl is protected so a subclass can supply the
 * page address. MyWebViewClient drives the loading indicator as pages start and finish. The share
 * button opens a dialog with three share operations, and each one reports its result back to this
 * fragment as the OnShareCallback.
 */
package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.app.AppStyle;
import cn.com.ralvazo.easymakeapp.share.OnShareCallback;
import cn.com.ralvazo.easymakeapp.share.ShareKits;
import cn.com.ralvazo.easymakeapp.ui.MainTabFragment;
import cn.com.ralvazo.easymakeapp.utils.CommonKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.NewsOperationDialog;
import cn.com.ralvazo.widget.tools.LogUtils;

public class PaperFragment extends MainTabFragment implements OnShareCallback
{
    /**
     * Both fields are set by PaperFragment_ViewBinding; setupLayout also looks up webView again by
     * the same id.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_loading)
    LoadingImageView mLoading;

    @Override
    protected int contentViewId()
    {
        return R.layout.fragment_paper;
    }

    protected String getHtmlUrl()
    {
        return "";
    }

    /**
     * Prefers the address the WebView is showing now, which may differ after in-page navigation,
     * and falls back to getHtmlUrl when the WebView has none.
     */
    protected String getShareUrl()
    {
        String url = webView.getUrl();
        if (TextUtils.isEmpty(url))
            url = getHtmlUrl();
        return url;
    }

    /**
     * Loads only when CommonKits reports a network; otherwise nothing is requested here. Any
     * exception from loadUrl is printed and swallowed.
     */
    public void loadWebView()
    {
        if (CommonKits.checkNetWork(getContext()))
        {
            try
            {
                webView.loadUrl(getHtmlUrl());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        // An empty address replaces the current page before destroy frees the WebView, which must
        // not be used after this.
        webView.loadUrl("");
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        // The WebView pauses before the fragment does, and onResume resumes it after, so its state
        // follows the fragment's lifecycle.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onShareCancel(int platform)
    {

    }

    @Override
    public void onShareError(int platform)
    {
        // Posted through runOnUiThread so the toast is shown on the main thread, whichever thread
        // reports the share result.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                DialogKits.get(getActivity()).showToast(R.string.toast_bad_network_share);
            }
        });
    }

    @Override
    public void onShareSuccess(int platform)
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                DialogKits.get(getActivity()).showToast("分享成功");
            }
        });
    }

    @Override
    protected void setupLayout(View view, Bundle savedInstanceState)
    {
        // When AppStyle.homeCenter() is false, the content container's padding is removed on all
        // sides.
        if (!AppStyle.homeCenter())
        {
            view.findViewById(R.id.rl_pager_content).setPadding(0, 0, 0, 0);
        }

        webView = view.findViewById(R.id.webView);
        // Transparent, so the layout behind the page shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        // Extends the empty MyWebChromeClient only to log each page title as it arrives.
        webView.setWebChromeClient(new MyWebChromeClient()
        {
            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
                LogUtils.d("mylog", "onReceivedTitle=>" + title);
            }
        });
        webView.setVisibility(View.VISIBLE);
        // Tapping the loading view retries the load, for example after a failure with no network.
        mLoading.setClickReloadListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loadWebView();
            }
        });
        loadWebView();
    }

    @OnClick(R.id.iv_share_paper)
    public void sharePaper(View view)
    {
        // Share works only once the WebView has an address; before the first page loads, the tap
        // does nothing.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl()))
        {
            final String shareTitle = getString(R.string.ec_share_paper);
            // Resolved once and kept final so that all three listeners share the same title and
            // address.
            final String shareUrl = getShareUrl();
            NewsOperationDialog.Operation[] operations = new NewsOperationDialog.Operation[]{
                    new NewsOperationDialog.Operation(R.drawable.share_wx, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Wraps the launcher icon in a ShareBm with true, and passes false as
                            // the fifth argument; the next operation is the same call with true.
                            ShareKits.getWx(getActivity())
                                    .share(shareTitle,
                                            null,
                                            shareUrl,
                                            new NewsOperationDialog.ShareBm(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), true),
                                            false,
                                            PaperFragment.this);
                        }
                    }),
                    new NewsOperationDialog.Operation(R.drawable.share_pyq, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            ShareKits.getWx(getActivity())
                                    .share(shareTitle,
                                            null,
                                            shareUrl,
                                            new NewsOperationDialog.ShareBm(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), true),
                                            true,
                                            PaperFragment.this);
                        }
                    }),
                    new NewsOperationDialog.Operation(R.drawable.share_sina, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // This operation uses ShareKits.withWB and passes the launcher icon
                            // bitmap directly, not wrapped in ShareBm.
                            ShareKits.withWB(getActivity())
                                    .share(shareTitle,
                                            null,
                                            shareUrl,
                                            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                                            PaperFragment.this);
                        }
                    })
            };
            NewsOperationDialog.show(getActivity(), operations);
        }
    }

    /**
     * Adds nothing to WebChromeClient; setupLayout subclasses it anonymously.
     */
    class MyWebChromeClient extends WebChromeClient
    {

    }

    class MyWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // Ends the loading indicator and makes sure the WebView is shown once any page
            // finishes.
            mLoading.loadComplete();
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // The spinner starts only while the WebView is hidden; setupLayout makes the view
            // visible before the first load.
            if (view.getVisibility() != View.VISIBLE)
                mLoading.startLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            LogUtils.e("mylog", "shouldOverrideUrlLoading=>" + url);
            // Logs each navigation and keeps the default behaviour, so links load inside this
            // WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
