/*
 * Shows the volunteer center screen. It first loads the user's volunteer record and writes the
 * total service duration, and only then starts the policy news list, whose first load decides when
 * the home section becomes visible. Buttons open the certificate, service record, team, activity,
 * sign-in and scan screens. VolunteerHomeActivity_ViewBinding fills the @BindView fields and
 * routes the @OnClick methods, and loadData needs those fields set.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.news.bean.UINews;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.ui.newsdetail.NormalNewsDetailActivity;
import cn.com.ralvazo.easymakeapp.ui.qrcode.NormalScanDelegate;
import cn.com.ralvazo.easymakeapp.ui.qrcode.ScanActivity;
import cn.com.ralvazo.easymakeapp.utils.recyclerview.BaseRvListKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.protocol.volunteer.UserVolunteerResponse;

/**
 * 义工中心 activity
 */
public class VolunteerHomeActivity extends BaseActivity implements BaseRvListKits.RvListListener {

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void startMe(Activity a){
        Intent intent = new Intent(a, VolunteerHomeActivity.class);
        a.startActivity(intent);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_volunteer_home;
    }

    @OnClick(R.id.iv_ab_back)
    public void back(View view){

        onBackPressed();
    }

    @BindView(R.id.line_home)
    LinearLayout mLineHome;

    @BindView(R.id.tv_volunteer_service_total_time)
    TextView mTvVolunteerServiceTotalTime;

    @BindView(R.id.iv_loading)
    LoadingImageView mIvLoading;

    @BindView(R.id.ptr)
    EMPtrFrameLayout mPtrFrameLayout ;

    @BindView(R.id.rv_list)
    RecyclerView mRvList  ;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {

        // The bound views are needed here already, since loadData uses them at once.
        loadData();
    }

    /**
     * Created by loadData on its first call and reused on later calls.
     */
    PolicyRvListLoader policyRvListLoader;

    private void loadData() {
        // Guarding on null means a repeated loadData neither builds a second loader nor adds its
        // listeners again.
        if(policyRvListLoader == null){
            policyRvListLoader = new PolicyRvListLoader(this,getString(R.string.policy),mPtrFrameLayout,mRvList,mIvLoading);
            policyRvListLoader.setRvListItemClickListener(new BaseRvListKits.RvListItemClickListener() {
                @Override
                public void onItemClick(View view, BaseRvListKits.AdapterItem item) {
                    // The cast assumes every item the policy loader produces wraps a UINews;
                    // another item type would throw ClassCastException here.
                    UINews news = (UINews) item.item();
                    NormalNewsDetailActivity.startMe(VolunteerHomeActivity.this, news);
                }
            });
            policyRvListLoader.setRvListListener(this);
        }

        mIvLoading.startLoading();
        // The home section stays hidden until onFirstComplete shows it after the policy list's
        // first load.
        mLineHome.setVisibility(View.GONE);

        //加载用户义工信息
        EMVolunteer.loadUserVolunteer(createCallback(new Callback<UserVolunteerResponse.UserVolunteerResult>() {
            @Override
            public void onComplete(UserVolunteerResponse.UserVolunteerResult userVolunteerResult, IError iError) {
                // When showError returns true the error has been reported, the loading view
                // switches to its error state, and the policy list is not started.
                if(ErrorKits.showError(VolunteerHomeActivity.this,iError)){
                    mIvLoading.loadError();
                }else{
                    // The result is read only when showError returned false, and the policy list
                    // is started only in this branch, after the duration is shown.
                    mTvVolunteerServiceTotalTime.setText(String.valueOf(userVolunteerResult.getServiceDuration()));
                    //加载义工政策
                    policyRvListLoader.init();
                }
            }
        }));
    }

    /** 我的义工证点击事件*/
    @OnClick(R.id.btn_my_volunteer_certificate)
    public void myVolunteerCertificate(View view){
        VolunteerCertificateActivity.startMe(this);
    }

    /** 我的义工服务记录点击事件*/
    @OnClick(R.id.btn_my_volunteer_service_record)
    public void myVolunteerServiceRecord(View view){
        MyVolunteerServiceRecordActivity.startMe(this);
    }

    /** 义工团队点击事件*/
    @OnClick(R.id.btn_volunteer_team)
    public void volunteerTeam(View view){
        VolunteerTeamListActivity.startMe(this);
    }

    /** 义工活动点击事件*/
    @OnClick(R.id.btn_volunteer_active)
    public void volunteerActive(View view){
        VolunteerActiveListActivity.startMe(this);
    }

    /** 点击扫一扫按钮*/
    @OnClick(R.id.mine_header_scan)
    public void scan(View view){
        ScanActivity.startMe(this,new NormalScanDelegate());
    }

    /**
     * 我的签到点击事件
     */
    @OnClick(R.id.btn_user_sign_list)
    public void userSignList(View view){
        UserSignListActivity.startMe(this);
    }

    @Override
    public void onFirstStart() {
        // Called by the policy loader, which received this activity as its listener; keeps the
        // home section hidden while the first load runs.
        mLineHome.setVisibility(View.GONE);
    }

    @Override
    public void onFirstComplete() {
        // Reveals the home section once the first policy load completes; this is the only place in
        // the class that makes it visible.
        mLineHome.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFirstError() {

    }
}
