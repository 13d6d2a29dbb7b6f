/*
 * Binds VolunteerActiveListActivity's views with Butter Knife. The constructor fills four view
 * fields on the activity and attaches debounced click listeners for back, search and the two tab
 * containers, and unbind() undoes both. Each clicked view is held in its own field here so unbind
 * can detach its listener later.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

public class VolunteerActiveListActivity_ViewBinding implements Unbinder {
  private VolunteerActiveListActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener; the three fields below do
   * the same for search and the two tabs.
   */
  private View view2131165439;

  private View view2131165545;

  private View view2131165772;

  private View view2131165761;

  @UiThread
  public VolunteerActiveListActivity_ViewBinding(VolunteerActiveListActivity target) {
    // Searches the activity's whole window, starting at the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerActiveListActivity_ViewBinding(final VolunteerActiveListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from source, naming the field or method in
    // the message, so a layout change surfaces here rather than as a later null.
    target.mTvMyActive = Utils.findRequiredViewAsType(source, R.id.tv_my_active, "field 'mTvMyActive'", TextView.class);
    target.mViewMyActiveUnderline = Utils.findRequiredView(source, R.id.view_my_active_underline, "field 'mViewMyActiveUnderline'");
    target.mTvAllActive = Utils.findRequiredViewAsType(source, R.id.tv_all_active, "field 'mTvAllActive'", TextView.class);
    target.mViewAllActiveUnderline = Utils.findRequiredView(source, R.id.view_all_active_underline, "field 'mViewAllActiveUnderline'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131165439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    view2131165545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    // Both tab containers call the same switchBtn, and the clicked view passed in is the only
    // argument that differs between them.
    view = Utils.findRequiredView(source, R.id.rela_my_active, "method 'switchBtn'");
    view2131165772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_all_active, "method 'switchBtn'");
    view2131165761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerActiveListActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of running
    // again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMyActive = null;
    target.mViewMyActiveUnderline = null;
    target.mTvAllActive = null;
    target.mViewAllActiveUnderline = null;

    // Detaching each listener drops its captured reference to the activity, so the views no longer
    // keep the activity reachable.
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
    view2131165545.setOnClickListener(null);
    view2131165545 = null;
    view2131165772.setOnClickListener(null);
    view2131165772 = null;
    view2131165761.setOnClickListener(null);
    view2131165761 = null;
  }
}
