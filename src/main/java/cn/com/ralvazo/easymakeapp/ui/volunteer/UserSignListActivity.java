/*
 * Shows the user's check-ins and offers a button to add a new one. setupLayout hands the
 * pull-to-refresh frame, the RecyclerView and the loading image to UserSignRvListLoader, which
 * fills the list. The sign button opens UserSignActivity.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;

/**
 * 签到列表
 */
public class UserSignListActivity extends BaseActivity {

    @BindView(R.id.ptr)
    EMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_loading)
    LoadingImageView mIvLoading;

    /**
     * Holds the list loader; initData creates it once and calls init on it.
     */
    UserSignRvListLoader userSignRvListLoader;

    private void initData() {
        // The loader takes the bound views, so it is built here in initData rather than where the
        // field is declared.
        if (userSignRvListLoader == null)
            userSignRvListLoader = new UserSignRvListLoader(this, null, mPtrFrameLayout, mRvList, mIvLoading);

        // init runs on every call of initData, including the first call right after the loader is
        // created.
        userSignRvListLoader.init();
    }

    public static final void startMe(Activity activity){
        activity.startActivity(new Intent(activity, UserSignListActivity.class));
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_user_sign_list;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        initData();
    }

    @OnClick(R.id.iv_back)
    public void back(View v){
        onBackPressed();
    }

    @OnClick(R.id.tv_sign)
    public void sign(View v){
        // Opens the check-in form on top of this list.
        UserSignActivity.startMe(this);
    }
}
