/*
 * Connects EditChannelActivity to its layout. Each required view is looked up by id and stored in
 * the activity's fields, and the back arrow is wired to clickBack. unbind reverses this one time,
 * clearing the fields and the click listener; a second call throws.
 */
package cn.com.ralvazo.easymakeapp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

/**
 * Looks up EditChannelActivity's views and wires the back click.
 */
public class EditChannelActivity_ViewBinding implements Unbinder {
  private EditChannelActivity target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View viewIvBack;

  @UiThread
  public EditChannelActivity_ViewBinding(final EditChannelActivity target, View source) {
    this.target = target;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlChannels = Utils.findRequiredViewAsType(source, R.id.ll_channels, "field 'mLlChannels'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    viewIvBack = view;
    // The debouncing listener ignores extra clicks fired in quick succession, so one burst of taps
    // calls clickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTvTitle = null;
    target.mLlChannels = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
