/*
 * Attaches RegistVolunteerActivity's annotated fields to views from its layout and routes clicks
 * on the location row, the location text, back and submit to chooseAddress, back and submit. The
 * constructor does all binding in one pass. unbind reverses it by clearing the fields and the four
 * click listeners, and it may run only once per binding.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

public class RegistVolunteerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  private RegistVolunteerActivity target;

  /**
   * This field and the three after it keep the clickable views found in the constructor, so unbind
   * can detach their listeners.
   */
  private View view2131165620;

  private View view2131166017;

  private View view2131165439;

  private View view2131166107;

  @UiThread
  public RegistVolunteerActivity_ViewBinding(RegistVolunteerActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistVolunteerActivity_ViewBinding(final RegistVolunteerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVolunteerPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_phone_num, "field 'mTvVolunteerPhoneNum'", TextView.class);
    target.mTvRegistVolunteerHint = Utils.findRequiredViewAsType(source, R.id.tv_regist_volunteer_hint, "field 'mTvRegistVolunteerHint'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    // The location row is both a bound field and a click target: it is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.line_location, "field 'mLineLocation' and method 'chooseAddress'");
    target.mLineLocation = Utils.castView(view, R.id.line_location, "field 'mLineLocation'", LinearLayout.class);
    view2131165620 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap doesn't run chooseAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress(p0);
      }
    });
    // Both location views lead to chooseAddress, matching the two ids in that method's @OnClick.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'chooseAddress'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view2131166017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress(p0);
      }
    });
    target.mTvVolunteerNotice = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_notice, "field 'mTvVolunteerNotice'", TextView.class);
    // Back and submit are click targets only, so just the view is kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131165439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view2131166107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistVolunteerActivity target = this.target;
    // A second unbind fails at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.mTvVolunteerPhoneNum = null;
    target.mTvRegistVolunteerHint = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mLineLocation = null;
    target.mTvLocation = null;
    target.mTvVolunteerNotice = null;

    // The listeners are removed so the views no longer reach the activity through the click
    // callbacks.
    view2131165620.setOnClickListener(null);
    view2131165620 = null;
    view2131166017.setOnClickListener(null);
    view2131166017 = null;
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
    view2131166107.setOnClickListener(null);
    view2131166107 = null;
  }
}
