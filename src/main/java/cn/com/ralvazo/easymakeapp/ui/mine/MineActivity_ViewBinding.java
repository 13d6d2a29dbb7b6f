/*
 * Attaches MineActivity to its layout. The two panels are looked up as plain views, the phone
 * field, avatar and name with their types, and the login and logout buttons are wired to login and
 * logout. Each button view is kept so unbind can remove its listener. unbind clears every field
 * and throws if run twice.
 */
package cn.com.ralvazo.easymakeapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ralvazo.easymakeapp.R;

/**
 * Looks up MineActivity's views and wires the login and logout clicks.
 */
public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View viewLogin;
  private View viewLogout;

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;
    // The panels are bound as plain View because showUser only changes their visibility.
    target.mLlLogin = Utils.findRequiredView(source, R.id.ll_login, "field 'mLlLogin'");
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mLlUser = Utils.findRequiredView(source, R.id.ll_user, "field 'mLlUser'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    viewLogin = view;
    // Debouncing drops quick repeat taps, so a burst of taps on the button starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
    // The same local is reused for the second button, after its first value was saved in
    // viewLogin.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mLlLogin = null;
    target.mEtPhone = null;
    target.mLlUser = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
