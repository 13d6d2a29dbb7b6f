/*
 * Connects AuthActivity's annotated fields and handlers to its views. The one-argument constructor
 * uses the window's decor view as the root. The two-argument constructor looks up each view,
 * stores it in the activity's field and attaches listeners: the checkbox change goes to
 * onCheckedChanged, and clicks go to submit and back. Views that carry listeners are also kept
 * here so unbind can detach them and clear every field.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are gone, and a second unbind throws.
   */
  private AuthActivity target;

  /**
   * Checkbox view, kept only so unbind can remove its change listener.
   */
  private View view2131165285;

  private View view2131165249;

  private View view2131165439;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // Lookups start from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAuthHintName = Utils.findRequiredViewAsType(source, R.id.tv_auth_hint_name, "field 'mTvAuthHintName'", TextView.class);
    // A missing view makes this throw, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.cb_secret, "field 'mCbSecret' and method 'onCheckedChanged'");
    target.mCbSecret = Utils.castView(view, R.id.cb_secret, "field 'mCbSecret'", CheckBox.class);
    view2131165285 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.mTvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'mTvSecret'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_auth, "field 'mBtnAuth' and method 'submit'");
    target.mBtnAuth = Utils.castView(view, R.id.btn_auth, "field 'mBtnAuth'", Button.class);
    view2131165249 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has handled,
    // which keeps submit from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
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
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAuthHintName = null;
    target.mCbSecret = null;
    target.mTvSecret = null;
    target.mBtnAuth = null;

    ((CompoundButton) view2131165285).setOnCheckedChangeListener(null);
    view2131165285 = null;
    // Listeners are removed so the views stop referencing anonymous classes that hold the
    // activity.
    view2131165249.setOnClickListener(null);
    view2131165249 = null;
    view2131165439.setOnClickListener(null);
    view2131165439 = null;
  }
}
