/*
 * Connects UserSignActivity's text field and its back and submit views. The constructor finds each
 * view in the given root and sets debounced click listeners that call back and submit. unbind
 * clears the field and both listeners, and it throws if called a second time.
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

public class UserSignActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the binding is already released.
   */
  private UserSignActivity target;

  /**
   * Kept so unbind can detach the back view's listener; the next field does the same for submit.
   */
  private View view2131165439;

  private View view2131166107;

  @UiThread
  public UserSignActivity_ViewBinding(UserSignActivity target) {
    // Looks views up under the window's decor view, so any id in the activity's tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserSign = Utils.findRequiredViewAsType(source, R.id.et_user_sign, "field 'mEtUserSign'", EditText.class);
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
    // The debouncing listener keeps a fast double tap from calling submit twice.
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
    UserSignActivity target = this.target;
    // Calling unbind twice throws instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserSign = null;

    // Removing the listeners leaves the views with no way back to the activity.
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
    view2131166107.setOnClickListener(null);
    view2131166107 = null;
  }
}
