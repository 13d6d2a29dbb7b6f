/*
 * Connects PerfectInformationActivity's form views to its fields and click handlers. The
 * two-argument constructor looks up eighteen views, stores seventeen of them in activity fields,
 * and attaches debounced click listeners to eleven. The submit text calls submit, six choice
 * fields share singleChoose, the volunteer label and special service fields share multiChoose, the
 * photo field calls uploadOneInchPhoto and the back arrow calls back. Every view given a listener
 * is also kept in a field here so unbind can clear it. unbind nulls all the activity fields,
 * detaches each listener and throws if it runs twice.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PerfectInformationActivity target;

  /**
   * Submit view, kept so unbind can remove its listener; the other View fields play the same role
   * for their own clickable views.
   */
  private View view2131166107;

  private View view2131166036;

  private View view2131166058;

  private View view2131165988;

  private View view2131165932;

  private View view2131166053;

  private View view2131166132;

  private View view2131166102;

  private View view2131166149;

  private View view2131166082;

  private View view2131165439;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Clicks on the submit text go to submit with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131166107 = view;
    // Each DebouncingOnClickListener ignores a click that comes too soon after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Contact information, sex and date of birth are bound as plain fields with no click handler
    // here.
    target.mEtContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'mEtContactInformation'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'mTvDateOfBirth'", TextView.class);
    // Nation is the first of six views wired to singleChoose; because they share one method,
    // singleChoose receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'mTvNation' and method 'singleChoose'");
    target.mTvNation = Utils.castView(view, R.id.tv_nation, "field 'mTvNation'", TextView.class);
    view2131166036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_political_status, "field 'mTvPoliticalStatus' and method 'singleChoose'");
    target.mTvPoliticalStatus = Utils.castView(view, R.id.tv_political_status, "field 'mTvPoliticalStatus'", TextView.class);
    view2131166058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highest_education, "field 'mTvHighestEducation' and method 'singleChoose'");
    target.mTvHighestEducation = Utils.castView(view, R.id.tv_highest_education, "field 'mTvHighestEducation'", TextView.class);
    view2131165988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_career, "field 'mTvCareer' and method 'singleChoose'");
    target.mTvCareer = Utils.castView(view, R.id.tv_career, "field 'mTvCareer'", TextView.class);
    view2131165932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleChoose(p0);
      }
    });
    // Only the one-inch photo field triggers uploadOneInchPhoto.
    view = Utils.findRequiredView(source, R.id.tv_one_inch_photo, "field 'mTvOneInchPhoto' and method 'uploadOneInchPhoto'");
    target.mTvOneInchPhoto = Utils.castView(view, R.id.tv_one_inch_photo, "field 'mTvOneInchPhoto'", TextView.class);
    view2131166053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadOneInchPhoto(p0);
      }
    });
    // The progress bar is only bound to a field; nothing here shows or hides it.
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    // Volunteer label and special service both call multiChoose with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_volunteer_label, "field 'mTvVolunteerLabel' and method 'multiChoose'");
    target.mTvVolunteerLabel = Utils.castView(view, R.id.tv_volunteer_label, "field 'mTvVolunteerLabel'", TextView.class);
    view2131166132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_service, "field 'mTvSpecialService' and method 'multiChoose'");
    target.mTvSpecialService = Utils.castView(view, R.id.tv_special_service, "field 'mTvSpecialService'", TextView.class);
    view2131166102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiChoose(p0);
      }
    });
    // Both RelativeLayout rows are bound as fields only, while the matching text views get
    // singleChoose listeners.
    target.mRelaYouthVolunteerRelationship = Utils.findRequiredViewAsType(source, R.id.rela_youth_volunteer_relationship, "field 'mRelaYouthVolunteerRelationship'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_youth_volunteer_relationship, "field 'mTvYouthVolunteerRelationship' and method 'singleChoose'");
    target.mTvYouthVolunteerRelationship = Utils.castView(view, R.id.tv_youth_volunteer_relationship, "field 'mTvYouthVolunteerRelationship'", TextView.class);
    view2131166149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleChoose(p0);
      }
    });
    target.mRelaRedCrossUnit = Utils.findRequiredViewAsType(source, R.id.rela_red_cross_unit, "field 'mRelaRedCrossUnit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_red_cross_unit, "field 'mTvRedCrossUnit' and method 'singleChoose'");
    target.mTvRedCrossUnit = Utils.castView(view, R.id.tv_red_cross_unit, "field 'mTvRedCrossUnit'", TextView.class);
    view2131166082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleChoose(p0);
      }
    });
    // This loading image is looked up by R.id.loading.
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mIvLoading'", LoadingImageView.class);
    // The back arrow has no activity field; it only forwards clicks to back.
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
    PerfectInformationActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first, then each kept view has its click listener removed and its
    // reference dropped.
    target.mTvSubmit = null;
    target.mEtContactInformation = null;
    target.mTvSex = null;
    target.mTvDateOfBirth = null;
    target.mTvNation = null;
    target.mTvPoliticalStatus = null;
    target.mTvHighestEducation = null;
    target.mTvCareer = null;
    target.mTvOneInchPhoto = null;
    target.mPbLoading = null;
    target.mTvVolunteerLabel = null;
    target.mTvSpecialService = null;
    target.mRelaYouthVolunteerRelationship = null;
    target.mTvYouthVolunteerRelationship = null;
    target.mRelaRedCrossUnit = null;
    target.mTvRedCrossUnit = null;
    target.mIvLoading = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view2131166107.setOnClickListener(null);
    view2131166107 = null;
    view2131166036.setOnClickListener(null);
    view2131166036 = null;
    view2131166058.setOnClickListener(null);
    view2131166058 = null;
    view2131165988.setOnClickListener(null);
    view2131165988 = null;
    view2131165932.setOnClickListener(null);
    view2131165932 = null;
    view2131166053.setOnClickListener(null);
    view2131166053 = null;
    view2131166132.setOnClickListener(null);
    view2131166132 = null;
    view2131166102.setOnClickListener(null);
    view2131166102 = null;
    view2131166149.setOnClickListener(null);
    view2131166149 = null;
    view2131166082.setOnClickListener(null);
    view2131166082 = null;
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
  }
}
