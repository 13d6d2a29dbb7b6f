/*
 * Lets the user authorize a volunteer service account and submits that authorization. startMe
 * passes serviceId and authName as intent extras, and setupLayout reads them back to fill the hint
 * text before building the clickable privacy-protocol sentence. Each change of the checkbox sets
 * whether the auth button is enabled. submit shows a progress dialog, cancels any request still
 * held in userGrantRequest and starts EMNews.userGrant. Its callback dismisses the progress dialog
 * and then either reports the error or calls ServiceKits.checkVolunteer.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.common.CommonModel;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.ui.SimpleWebViewActivity;
import cn.com.ralvazo.easymakeapp.utils.ServiceKits;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMNews;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.widget.tools.ViewKits;

/**
 * 认证志愿服务账号
 *
 */
public class AuthActivity extends BaseActivity {

    /**
     * Service to authorize, taken from the "serviceId" extra and sent unchanged to
     * EMNews.userGrant; it is null if the extra was absent.
     */
    String serviceId;
    String authName;
    /**
     * Handle of the latest userGrant call; submit cancels and replaces it, so at most one request
     * is tracked at a time.
     */
    ENCancelable userGrantRequest;

    @BindView(R.id.tv_auth_hint_name)
    TextView mTvAuthHintName;
    @BindView(R.id.cb_secret)
    CheckBox mCbSecret;
    @BindView(R.id.tv_secret)
    TextView mTvSecret;
    @BindView(R.id.btn_auth)
    Button mBtnAuth;

    /**
     * 跳转自己的入口
     * @param ctx
     */
    public static void startMe(Activity ctx, String serviceId, String authName){
        Intent intent = new Intent(ctx, AuthActivity.class);
        // The "serviceId" and "authName" keys must match the ones setupLayout reads, or both
        // fields come back null.
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("authName", authName);
        ctx.startActivity(intent);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        Intent intent = getIntent();
        serviceId = intent.getStringExtra("serviceId");
        authName = intent.getStringExtra("authName");
        // authName fills the placeholder of auth_hint1 through getString's format arguments.
        mTvAuthHintName.setText(getString(R.string.auth_hint1, authName));

        secret();
    }

    /**
     * 返回
     * @param view
     */
    @OnClick(R.id.iv_back)
    public void back(View view){
        onBackPressed();
    }

    /**
     * 选中状态变化
     * @param compoundButton
     * @param isChecked
     */
    @OnCheckedChanged(value = {
       R.id.cb_secret
    })
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The button's enabled state is set to match the checkbox on each change.
        mBtnAuth.setEnabled(isChecked);
    }

    /**
     * 设置文字
     */
    private void secret(){
        // The protocol name is wrapped in 《》, so a name X becomes 《X》. That same string is
        // inserted into auth_secret_text and is also passed as the part to colour common_blue and
        // attach the click listener to.
        ViewKits.flagTextColor(mTvSecret, getString(R.string.auth_secret_text, String.format("《%s》", getString(R.string.secret_protocol_name))), String.format("《%s》", getString(R.string.secret_protocol_name)), ContextCompat.getColor(this, R.color.common_blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opens the licence URL from CommonModel in a web view titled with the protocol
               // name.
               SimpleWebViewActivity.startMe(AuthActivity.this, getString(R.string.secret_protocol_name), CommonModel.get().getLicenceURL());
            }
        });
    }

    /**
     * 提交认证
     * @param view
     */
    @OnClick(R.id.btn_auth)
    public void submit(final View view){
        // The callback dismisses this dialog first, whatever the outcome.
        DialogKits.get(this).showProgressDialog(null);
        if (userGrantRequest != null) {
            userGrantRequest.cancel();
            userGrantRequest = null;
        }
        this.userGrantRequest = EMNews.userGrant(serviceId, createCallback(new Callback<String>() {
            @Override
            public void onComplete(String data, IError e) {
                DialogKits.get(AuthActivity.this).dismissProgress();
                if (e != null){
                    // No-network and connect errors get a short toast; any other error shows a
                    // confirm dialog whose button only dismisses it.
                    if (e.errorType() == IError.TYPE_NO_NETWORK
                            || e.errorType() == IError.TYPE_CONNECT) {
                        DialogKits.get(AuthActivity.this).showToast(R.string.err_not_network);
                    } else {
                        DialogKits.get(AuthActivity.this).showConfirmDialog(getString(R.string.auth_failed_hint), getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    }
                } else {
                    // A null error means the grant succeeded, and control passes to
                    // ServiceKits.checkVolunteer with this activity.
                    ServiceKits.checkVolunteer(AuthActivity.this, true);
                }
            }
        }));
    }
}
