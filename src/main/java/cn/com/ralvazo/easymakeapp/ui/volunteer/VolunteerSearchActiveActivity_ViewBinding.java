/*
 * Attaches VolunteerSearchActiveActivity to its layout. The constructor fills the keyword field
 * and the clear button from the view tree and attaches a debounced click listener to the button,
 * and unbind() reverses both.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

/**
 * Binds the keyword field and the clear button. The clear button is both a field and the delText
 * click target.
 */
public class VolunteerSearchActiveActivity_ViewBinding implements Unbinder {
  private VolunteerSearchActiveActivity target;

  /**
   * The same view as mBtnClear, held here so unbind can still remove its listener after the
   * activity's field is nulled.
   */
  private View view2131165450;

  @UiThread
  public VolunteerSearchActiveActivity_ViewBinding(VolunteerSearchActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerSearchActiveActivity_ViewBinding(final VolunteerSearchActiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mEtKeywords'", EditText.class);
    // One lookup serves both bindings, so any failure message names the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.iv_clean_edit, "field 'mBtnClear' and method 'delText'");
    target.mBtnClear = view;
    view2131165450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delText(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerSearchActiveActivity target = this.target;
    // Throws on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeywords = null;
    target.mBtnClear = null;

    view2131165450.setOnClickListener(null);
    view2131165450 = null;
  }
}
