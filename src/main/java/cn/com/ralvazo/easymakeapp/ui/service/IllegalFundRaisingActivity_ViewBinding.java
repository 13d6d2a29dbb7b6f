/*
 * Wires the views of IllegalFundRaisingActivity into its fields and handler methods, and later
 * undoes that wiring. The constructor looks up each required view in source, assigns the bound
 * fields, attaches debouncing click listeners that call clickBack, specificRewardNotes,
 * refreshValcode, submit and showLocationDialog, and a touch listener that forwards to
 * onReportDetailTouch. Views that carry listeners are also kept in the view2131… fields. unbind
 * clears the target's fields and detaches those listeners, and may run only once.
 */
package cn.com.ralvazo.easymakeapp.ui.service;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

public class IllegalFundRaisingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private IllegalFundRaisingActivity target;

  /**
   * This and the other view fields keep the views that received listeners, so unbind can detach
   * them.
   */
  private View view2131165570;

  private View view2131166107;

  private View view2131166103;

  private View view2131166017;

  private View view2131165439;

  private View view2131165357;

  @UiThread
  public IllegalFundRaisingActivity_ViewBinding(IllegalFundRaisingActivity target) {
    // Binds against the window's decor view, so the activity's content must already be in place or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public IllegalFundRaisingActivity_ViewBinding(final IllegalFundRaisingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the quoted text, when the id is absent from
    // source or the view has the wrong type.
    target.mIvIllegalFundRaisingImg = Utils.findRequiredViewAsType(source, R.id.iv_illegal_fund_raising_img, "field 'mIvIllegalFundRaisingImg'", ImageView.class);
    target.mTvIllegalFundRaisingNotice = Utils.findRequiredViewAsType(source, R.id.tv_illegal_fund_raising_notice, "field 'mTvIllegalFundRaisingNotice'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'mEtContactInformation'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    target.mEtBeReportName = Utils.findRequiredViewAsType(source, R.id.et_be_report_name, "field 'mEtBeReportName'", EditText.class);
    // tv_location is both a bound field and a click target, so it is found once, cast for the
    // field, kept, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'showLocationDialog'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view2131166017 = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog(p0);
      }
    });
    target.mEtLocationDetail = Utils.findRequiredViewAsType(source, R.id.et_location_detail, "field 'mEtLocationDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_report_detail, "field 'mEtReportDetail' and method 'onReportDetailTouch'");
    target.mEtReportDetail = Utils.castView(view, R.id.et_report_detail, "field 'mEtReportDetail'", EditText.class);
    view2131165357 = view;
    // A plain touch listener, not debounced; the handler's return value decides whether the event
    // is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onReportDetailTouch(p0, p1);
      }
    });
    target.mEtValcode = Utils.findRequiredViewAsType(source, R.id.et_valcode, "field 'mEtValcode'", EditText.class);
    target.mIvValcode = Utils.findRequiredViewAsType(source, R.id.iv_valcode, "field 'mIvValcode'", ImageView.class);
    target.mLocationDetailMask = Utils.findRequiredView(source, R.id.v_location_detail_mask, "field 'mLocationDetailMask'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view2131165439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_specific_reward_notes, "method 'specificRewardNotes'");
    view2131166103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.specificRewardNotes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_valcode_refresh, "method 'refreshValcode'");
    view2131165570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshValcode(p0);
      }
    });
    // submit takes no view, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view2131166107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalFundRaisingActivity target = this.target;
    // A second call to unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIllegalFundRaisingImg = null;
    target.mTvIllegalFundRaisingNotice = null;
    target.mEtName = null;
    target.mEtContactInformation = null;
    target.mEtIdCard = null;
    target.mEtBeReportName = null;
    target.mTvLocation = null;
    target.mEtLocationDetail = null;
    target.mEtReportDetail = null;
    target.mEtValcode = null;
    target.mIvValcode = null;
    target.mLocationDetailMask = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131166017.setOnClickListener(null);
    view2131166017 = null;
    view2131165357.setOnTouchListener(null);
    view2131165357 = null;
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
    view2131166103.setOnClickListener(null);
    view2131166103 = null;
    view2131165570.setOnClickListener(null);
    view2131165570 = null;
    view2131166107.setOnClickListener(null);
    view2131166107 = null;
  }
}
