/*
 * Connects MyVolunteerServiceRecordActivity's three view fields and its back handler to the
 * layout. The constructors look up the loading image, refresh frame and RecyclerView as required
 * views and wire the back arrow to back. unbind clears the fields, detaches the click listener and
 * refuses a second call.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;

public class MyVolunteerServiceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MyVolunteerServiceRecordActivity target;

  /**
   * Back arrow, kept only so unbind can remove its click listener.
   */
  private View view2131165439;

  @UiThread
  public MyVolunteerServiceRecordActivity_ViewBinding(MyVolunteerServiceRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVolunteerServiceRecordActivity_ViewBinding(final MyVolunteerServiceRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or not of the stated type.
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", LoadingImageView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtrFrameLayout'", EMPtrFrameLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The back arrow has no field in the activity, only the back method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131165439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVolunteerServiceRecordActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
    target.mPtrFrameLayout = null;
    target.mRvList = null;

    // Detaching the listener stops the view from keeping the activity alive through it.
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
  }
}
