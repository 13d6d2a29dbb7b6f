/*
 * Connects OperationBar's annotated fields and click handlers to views found under a source view,
 * and undoes this in unbind. Each clickable view gets a DebouncingOnClickListener that forwards to
 * the matching OperationBar method. The view is also kept in a private field so unbind can remove
 * its listener after the target's fields are nulled. findRequiredView and findRequiredViewAsType
 * fail when a view is missing or of the wrong type, and put the description string in the message.
 */
package cn.com.ralvazo.easymakeapp.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

public class OperationBar_ViewBinding implements Unbinder
{
    /**
     * Bound instance; unbind sets it to null, which is how a second unbind call is detected.
     */
    private OperationBar target;

    /**
     * Clickable views kept only so unbind can detach their listeners; the last one, for share, has
     * no matching field on OperationBar.
     */
    private View view2131165454;
    private View view2131165492;
    private View view2131165455;
    private View view2131165969;
    private View view2131165439;
    private View view2131165551;

    @UiThread
    public OperationBar_ViewBinding(final OperationBar target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mCollection' and method 'collection'");
        target.mCollection = view;
        view2131165454 = view;
        // The debouncing listener keeps rapid repeated taps from all reaching collection, on top
        // of the in-flight check in OperationBar itself.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.collection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'mLike' and method 'like'");
        target.mLike = view;
        view2131165492 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.like(p0);
            }
        });
        // Count labels are bound as fields only and get no click handler.
        target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mComment' and method 'clickComment'");
        target.mComment = view;
        view2131165455 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clickComment(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_comment, "field 'mEditComment' and method 'comment'");
        // castView checks that the found view is a TextView, since the field is typed TextView
        // while the local variable is a plain View.
        target.mEditComment = Utils.castView(view, R.id.tv_edit_comment, "field 'mEditComment'", TextView.class);
        view2131165969 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.comment(p0);
            }
        });
        // The back view is stored both in mBack and in its listener field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        target.mBack = view;
        view2131165439 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.back(p0);
            }
        });
        // Share is bound by its click only; no field on OperationBar receives it.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
        view2131165551 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.share(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Reading the target into a local first lets its fields be cleared after this.target is
        // nulled.
        OperationBar target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCollection = null;
        target.mLike = null;
        target.mTvLikeCount = null;
        target.mTvCommentCount = null;
        target.mComment = null;
        target.mEditComment = null;
        target.mBack = null;

        // Removing each listener drops the reference from the view back to this binding and its
        // target.
        view2131165454.setOnClickListener(null);
        view2131165454 = null;
        view2131165492.setOnClickListener(null);
        view2131165492 = null;
        view2131165455.setOnClickListener(null);
        view2131165455 = null;
        view2131165969.setOnClickListener(null);
        view2131165969 = null;
        view2131165439.setOnClickListener(null);
        view2131165439 = null;
        view2131165551.setOnClickListener(null);
        view2131165551 = null;
    }
}
