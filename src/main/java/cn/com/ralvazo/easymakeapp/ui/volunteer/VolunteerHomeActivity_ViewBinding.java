/*
 * Connects VolunteerHomeActivity to its layout through Butter Knife. The constructor looks up five
 * views by id into the activity's fields and attaches debounced click listeners. Those listeners
 * call back, scan, userSignList and the handlers for the four volunteer buttons, and unbind()
 * clears all of it. Each view that gets a listener is also kept in a field of this class so unbind
 * can detach it. The constructor must run before the activity's loadData uses mLineHome,
 * mIvLoading, mPtrFrameLayout or mRvList.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;

public class VolunteerHomeActivity_ViewBinding implements Unbinder {
  private VolunteerHomeActivity target;

  /**
   * Back button view, kept so unbind can clear its listener; the six fields below hold the other
   * clicked views.
   */
  private View view2131165422;

  private View view2131165711;

  private View view2131165278;

  private View view2131165264;

  private View view2131165265;

  private View view2131165280;

  private View view2131165279;

  @UiThread
  public VolunteerHomeActivity_ViewBinding(VolunteerHomeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can match an
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerHomeActivity_ViewBinding(final VolunteerHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks that it is a LinearLayout, failing
    // with the quoted field name if either step fails.
    target.mLineHome = Utils.findRequiredViewAsType(source, R.id.line_home, "field 'mLineHome'", LinearLayout.class);
    target.mTvVolunteerServiceTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_service_total_time, "field 'mTvVolunteerServiceTotalTime'", TextView.class);
    // The class given must match the layout's view, here the app's LoadingImageView, or binding
    // fails on this line.
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", LoadingImageView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtrFrameLayout'", EMPtrFrameLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ab_back, "method 'back'");
    view2131165422 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_header_scan, "method 'scan'");
    view2131165711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_sign_list, "method 'userSignList'");
    view2131165278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userSignList(p0);
      }
    });
    // The certificate, service record, team and activity buttons each forward to a separate
    // handler on the activity that opens its own screen.
    view = Utils.findRequiredView(source, R.id.btn_my_volunteer_certificate, "method 'myVolunteerCertificate'");
    view2131165264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myVolunteerCertificate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_volunteer_service_record, "method 'myVolunteerServiceRecord'");
    view2131165265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myVolunteerServiceRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_volunteer_team, "method 'volunteerTeam'");
    view2131165280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.volunteerTeam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_volunteer_active, "method 'volunteerActive'");
    view2131165279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.volunteerActive(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerHomeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.mLineHome = null;
    target.mTvVolunteerServiceTotalTime = null;
    target.mIvLoading = null;
    target.mPtrFrameLayout = null;
    target.mRvList = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener captured.
    view2131165422.setOnClickListener(null);
    view2131165422 = null;
    view2131165711.setOnClickListener(null);
    view2131165711 = null;
    view2131165278.setOnClickListener(null);
    view2131165278 = null;
    view2131165264.setOnClickListener(null);
    view2131165264 = null;
    view2131165265.setOnClickListener(null);
    view2131165265 = null;
    view2131165280.setOnClickListener(null);
    view2131165280 = null;
    view2131165279.setOnClickListener(null);
    view2131165279 = null;
  }
}
