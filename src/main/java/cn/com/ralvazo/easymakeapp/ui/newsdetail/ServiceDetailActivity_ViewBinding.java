/*
 * Binds ServiceDetailActivity's WebView, loading view, close button and title, and routes clicks
 * on close and back to clickClose and clickBack. The one-argument constructor searches the
 * activity's window decor view. unbind nulls the fields and removes both listeners, and throws if
 * it is called twice.
 */
package cn.com.ralvazo.easymakeapp.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;

public class ServiceDetailActivity_ViewBinding implements Unbinder
{
    private ServiceDetailActivity target;

    /**
     * Close and back views, kept only so unbind can detach their listeners.
     */
    private View view2131165423;
    private View view2131165422;

    @UiThread
    public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target)
    {
        // Searching from the decor view covers the whole window, including the action bar views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source)
    {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'loading'", LoadingImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_ab_close, "field 'mClose' and method 'clickClose'");
        target.mClose = view;
        view2131165423 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clickClose(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ab_title, "field 'mTvTitle'", TextView.class);
        // Back has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_ab_back, "method 'clickBack'");
        view2131165422 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clickBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ServiceDetailActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a repeat unbind throw instead of touching views that are
        // already cleared.
        this.target = null;

        target.webView = null;
        target.loading = null;
        target.mClose = null;
        target.mTvTitle = null;

        view2131165423.setOnClickListener(null);
        view2131165423 = null;
        view2131165422.setOnClickListener(null);
        view2131165422 = null;
    }
}
