/*
 * Finds NormalNewsDetailActivity's title, body and loading views by id and stores them in its
 * fields, failing if one is missing. unbind clears the three fields one time and throws when
 * called again. There are no click bindings here; retry clicks come from the listener the activity
 * sets on its loading view.
 */
package cn.com.ralvazo.easymakeapp.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;

/**
 * Looks up NormalNewsDetailActivity's views (the operation bar binds its own).
 */
public class NormalNewsDetailActivity_ViewBinding implements Unbinder {
  private NormalNewsDetailActivity target;

  @UiThread
  public NormalNewsDetailActivity_ViewBinding(NormalNewsDetailActivity target, View source) {
    this.target = target;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", LoadingImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalNewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the check above.
    this.target = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mLoading = null;
  }
}
