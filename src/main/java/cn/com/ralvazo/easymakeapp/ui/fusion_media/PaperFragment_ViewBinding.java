/*
 * Binds PaperFragment's WebView and loading view from a root view and routes taps on the share
 * button to sharePaper through a debouncing listener. unbind clears the fields and the listener,
 * and it may run only once.
 */
package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;

public class PaperFragment_ViewBinding implements Unbinder
{
    private PaperFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View sharePaperView;

    @UiThread
    public PaperFragment_ViewBinding(final PaperFragment target, View source)
    {
        this.target = target;

        View view;
        // A missing view or one of the wrong type raises an error, and the description string
        // names the field in that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", LoadingImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_share_paper, "method 'sharePaper'");
        sharePaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.sharePaper(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PaperFragment target = this.target;
        // A second unbind call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mLoading = null;

        sharePaperView.setOnClickListener(null);
        sharePaperView = null;
    }
}
