/*
 * Builds a screen from a pull-to-refresh frame, a RecyclerView and a loading image, and hands all
 * three to a MyVolunteerServiceRecordRvListLoader before calling its init. The back arrow acts
 * like the system back key.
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
 * 我的志愿服务记录
 *
 */
public class MyVolunteerServiceRecordActivity extends BaseActivity {

    @BindView(R.id.ptr)
    EMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_loading)
    LoadingImageView mIvLoading;

    /**
     * Kept as a field so the loader stays referenced for the activity's lifetime.
     */
    MyVolunteerServiceRecordRvListLoader listLoader;

    /**
     * 工厂方法
     * @param ctx
     */
    public static final void startMe(Activity ctx){
        // No extras are put in the intent, so the screen takes no input.
        Intent intent = new Intent(ctx, MyVolunteerServiceRecordActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_my_volunteer_service_record;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        // The second constructor argument is passed as null, and init runs right after
        // construction.
        listLoader = new MyVolunteerServiceRecordRvListLoader(this, null, mPtrFrameLayout, mRvList, mIvLoading);
        listLoader.init();
    }

    /**
     * 返回
     * @param view
     */
    @OnClick(R.id.iv_back)
    public void back(View view){
        onBackPressed();
    }
}
