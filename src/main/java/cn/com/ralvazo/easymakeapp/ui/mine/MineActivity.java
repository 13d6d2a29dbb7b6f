/*
 * Switches one screen between a phone login form and the signed-in user's avatar and name. All
 * switching goes through showUser. It is called once with the current user in setupLayout and
 * again from the UserModel change callbacks, so a login or logout redraws the screen through those
 * callbacks and not through the login reply. The callback is registered in setupLayout and removed
 * in onDestroy.
 */
package cn.com.ralvazo.easymakeapp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.user.UIUserChangeListener;
import cn.com.ralvazo.appmodel.user.UserModel;
import cn.com.ralvazo.appmodel.user.bean.UIUser;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.utils.CommonKits;
import cn.com.ralvazo.easymakeapp.utils.imageloader.ImageLoadKits;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;

/**
 * 我的：未登录时手机号登录，已登录时显示头像、昵称和退出
 */
public class MineActivity extends BaseActivity implements UIUserChangeListener {
    @BindView(R.id.ll_login) View mLlLogin;
    @BindView(R.id.et_phone) EditText mEtPhone;
    @BindView(R.id.ll_user) View mLlUser;
    @BindView(R.id.iv_user_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_user_name) TextView mTvName;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineActivity.class));
    }

    @Override protected int contentLayoutId() {
        return R.layout.activity_mine;
    }

    @Override protected void setupLayout(Bundle savedInstanceState) {
        UserModel.get().registerUserChangeCallback(this);
        showUser(UserModel.get().getUser());
    }

    void showUser(UIUser user) {
        // A null user means signed out. Exactly one of the two panels is visible at a time.
        mLlLogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        mLlUser.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            mTvName.setText(user.getName());
            // R.drawable.personal_center is passed as the fallback image for the avatar.
            ImageLoadKits.loadImage(this, user.getAvatar(), mIvAvatar, R.drawable.personal_center, true);
        }
    }

    @OnClick(R.id.tv_login) public void login(View v) {
        // The input is trimmed first, so input of only spaces counts as empty and shows the hint
        // toast instead of sending a request.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DialogKits.get(this).showToast(R.string.mine_phone_hint);
        } else if (CommonKits.checkNetWork(this)) {
            DialogKits.get(this).showProgressDialog(null);
            UserModel.get().login(phone, createCallback(new Callback<UIUser>() {
                @Override public void onComplete(UIUser data, IError error) {
                    // The progress dialog is closed on every reply. ErrorKits receives the error
                    // and the fallback login-failed text, and the panels are not touched here.
                    DialogKits.get(MineActivity.this).dismissProgress();
                    ErrorKits.showError(MineActivity.this, error, getString(R.string.mine_login_failed));
                }
            }));
        }
    }

    @OnClick(R.id.tv_logout) public void logout(View v) {
        UserModel.get().logout();
    }

    @Override public void onUserChange(UIUser user) {
        showUser(user);
    }

    @Override public void onUserRefresh(UIUser user) {
        showUser(user);
    }

    @Override protected void onDestroy() {
        UserModel.get().unregisterUserChangeCallback(this);
        super.onDestroy();
    }
}
