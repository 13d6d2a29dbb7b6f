/*
 * Lets a volunteer submit a text check-in from a single EditText. submit rejects empty text and
 * asks CommonKits for a network check. It then sends the text with EMVolunteer.UserSignRequest
 * under a progress dialog and finishes the screen once the request succeeds.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.utils.CommonKits;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.IError;

/**
 * 签到
 */
public class UserSignActivity extends BaseActivity {

    @BindView(R.id.et_user_sign)
    EditText mEtUserSign; // 签到内容

    /**
     * Starts the screen with no extras; it needs no input.
     */
    public static final void startMe(Activity activity){
        activity.startActivity(new Intent(activity, UserSignActivity.class));
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_user_sign;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {

    }


    @OnClick(R.id.iv_back)
    public void back(View v){
        onBackPressed();
    }

    @OnClick(R.id.tv_submit)
    public void submit(View v){
        // Not trimmed, so text made only of spaces passes the empty check and is sent as is.
        String signContent = mEtUserSign.getText().toString();
        if(TextUtils.isEmpty(signContent)){
            DialogKits.get(this).showToast(R.string.no_user_sign_text_hint);
        }else{
            // When checkNetWork returns false, nothing more happens here: no progress dialog and
            // no request.
            if (CommonKits.checkNetWork(this)){
                DialogKits.get(this).showProgressDialog(null);
                EMVolunteer.UserSignRequest(signContent, createCallback(new Callback<Object>() {
                    @Override
                    public void onComplete(Object o, IError error) {
                        // Dismissed first, so the progress dialog closes on both success and
                        // failure.
                        DialogKits.get(UserSignActivity.this).dismissProgress();
                        if(error != null){
                            // On failure the screen stays open with the text intact, so the user
                            // can submit again.
                            ErrorKits.showError(UserSignActivity.this,error, getString(R.string.submit_failed_hint));
                        }else{
                            DialogKits.get(UserSignActivity.this).showToast(getString(R.string.submit_success_hint));
                            finish();
                        }
                    }
                }));
            }
        }
    }
}
