/*
 * Binds UserSignListActivity's refresh frame, RecyclerView and loading image, and sends clicks on
 * back and sign to the methods of the same names. All binding happens in the constructor. unbind
 * may run once; it nulls the three fields and removes both click listeners.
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

public class UserSignListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding was already released.
   */
  private UserSignListActivity target;

  /**
   * Holds the back view so unbind can detach its listener; the next field does the same for the
   * sign view.
   */
  private View view2131165439;

  private View view2131166100;

  @UiThread
  public UserSignListActivity_ViewBinding(UserSignListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignListActivity_ViewBinding(final UserSignListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the layout lacks the id or the view is of another type.
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtrFrameLayout'", EMPtrFrameLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", LoadingImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131165439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'sign'");
    view2131166100 = view;
    // The debouncing listener keeps a quick double tap from opening the check-in form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSignListActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields the activity's loader was given, so the activity no longer holds these
    // views.
    target.mPtrFrameLayout = null;
    target.mRvList = null;
    target.mIvLoading = null;

    // Removes both listeners so the views no longer call into the activity.
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
    view2131166100.setOnClickListener(null);
    view2131166100 = null;
  }
}
