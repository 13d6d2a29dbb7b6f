/*
 * Registers the current user as a volunteer: the form shows the phone number passed to startMe,
 * collects a name, an ID card number and a location, then submits them. chooseAddress opens a
 * KeyValueMultiLevelDialog, built on first use, which fetches each level through initData and
 * KeyValueLoader. Its selection callback fills mTvLocation and lastDeptId, which submit and
 * initParams then read. regist chains two requests, registration and then a check for missing
 * profile data. The answer and the onlyCloseActivityAfterRegist flag decide whether
 * PerfectInformationActivity, VolunteerHomeActivity or neither is opened.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.ui.SimpleWebViewActivity;
import cn.com.ralvazo.easymakeapp.utils.TextKits;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakeapp.view.dialog.KeyValueMultiLevelDialog;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.bean.dialog.UISingleSelectionKeyValueBean;
import cn.com.ralvazo.widget.tools.ViewKits;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册志愿者
 */
public class RegistVolunteerActivity extends BaseActivity {
    /**
     * Intent extra key for the phone number; startMe writes it and setupLayout reads it back.
     */
    public static final String KEY_PHONE_NUM = "phoneNum";  // 手机号

    @BindView(R.id.tv_volunteer_phone_num)
    TextView mTvVolunteerPhoneNum;  // 手机号

    @BindView(R.id.tv_regist_volunteer_hint)
    TextView mTvRegistVolunteerHint;    // 注册志愿者提示

    @BindView(R.id.et_name)
    EditText mEtName;   // 姓名

    @BindView(R.id.et_id_card)
    EditText mEtIdCard; // 身份证号

    @BindView(R.id.line_location)
    LinearLayout mLineLocation; // 所在地

    @BindView(R.id.tv_location)
    TextView mTvLocation;   // 所在地

    @BindView(R.id.tv_volunteer_notice)
    TextView mTvVolunteerNotice;    // 志愿者须知

    /**
     * Read from the intent in setupLayout; when true, a registration that needs no profile
     * completion only finishes this screen instead of also opening the volunteer home.
     */
    private boolean onlyCloseActivityAfterRegist;   // 注册完成后，只关闭注册页面

    // 最后一级地址的id
    private String lastDeptId;

    /**
     * Built on the first location click and kept, so later clicks show the same dialog instance
     * again.
     */
    private KeyValueMultiLevelDialog dialog; // 所在地

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_regist_volunteer;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        ViewKits.setBold(mTvRegistVolunteerHint);

        Intent intent = getIntent();
        // 设置手机号
        String phoneStr = intent.getStringExtra(KEY_PHONE_NUM);
        // startMe refuses empty numbers, so the value formatted here has come through that check
        // when the activity is launched from there.
        mTvVolunteerPhoneNum.setText(getString(R.string.volunteer_phone_num_text, TextKits.formatPhone(phoneStr)));

        int blue = ContextCompat.getColor(this, R.color.common_blue);
        // The bracketed link title is built the same way for the full notice text and for the
        // piece to highlight, so the second string matches the text inserted into the first;
        // tapping that piece opens the notice page in SimpleWebViewActivity with the link title.
        ViewKits.flagTextColor(mTvVolunteerNotice, getString(R.string.volunteer_notice, String.format("《%s》", getString(R.string
                .volunteer_notice_link))), String.format("《%s》", getString(R.string.volunteer_notice_link)), blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleWebViewActivity.startMe(RegistVolunteerActivity.this, getString(R.string.volunteer_notice_link), "http://www.news-app" +
                        ".example/share/app/3.1/ve/newsdetail.html?newsId=036254695&appId=YOUR_APP_ID");
            }
        });

        // Uses the same key string that startMe writes; a missing extra gives false, so the
        // volunteer home is opened after a registration that needs no profile completion.
        onlyCloseActivityAfterRegist = intent.getBooleanExtra("onlyCloseActivityAfterRegist", false);
    }


    @OnClick(R.id.iv_back)
    public void back(View v) {
        onBackPressed();
    }

    /**
     * 选择所在地
     */
    @OnClick({R.id.line_location, R.id.tv_location})
    public void chooseAddress(View v) {
        // The dialog and its listener are set up only once; every later click just calls show.
        if (dialog == null) {
            dialog = new KeyValueMultiLevelDialog(this, getString(R.string.location));
            // Limits the picker to three levels below the fixed prefix added in the selection
            // callback.
            dialog.setMaxLevel(3);
            dialog.setListener(new KeyValueMultiLevelDialog.KeyValueDialogListener() {
                @Override
                public void onKeyValueSelected(List<UISingleSelectionKeyValueBean> list) {
                    StringBuilder locationBuilder = new StringBuilder();
                    // Every location string starts with the fixed prefix, and each selected
                    // level's name is followed by a dash.
                    locationBuilder.append("天津市-");
                    for (UISingleSelectionKeyValueBean bean : list) {
                        locationBuilder.append(bean.getName()).append("-");
                    }
                    int length = locationBuilder.length();
                    // Drops the trailing dash: for picks A and B the builder holds "prefix-A-B-",
                    // and cutting the last character leaves "prefix-A-B".
                    String locationStr = length == 0 ? "" : locationBuilder
                            .substring(0, length - 1);
                    mTvLocation.setText(locationStr);

                    // Only the last chosen level's value is kept and later sent as deptId. This
                    // relies on list holding at least one entry.
                    lastDeptId = list.get(list.size() - 1).getValue();
                }

                @Override
                public void onLoadData(String parentId, KeyValueMultiLevelDialog.DataLoadCallback callback) {
                    // Each level the dialog needs is fetched by its parent id through initData,
                    // which answers through the callback passed in.
                    initData(parentId, callback);
                }
            });
        }
        dialog.show();
    }

    private KeyValueLoader keyValueLoader;

    private void initData(String parentId, final KeyValueMultiLevelDialog.DataLoadCallback callback) {
        // One loader is reused for every level and every opening of the dialog.
        if (keyValueLoader == null) {
            keyValueLoader = new KeyValueLoader(this);
        }
        // Both listeners are replaced on every call, so they always point at the callback of the
        // latest request.
        keyValueLoader.setOnLoadListener(new KeyValueLoader.OnLoadListener() {
            @Override
            public void onLoad(List<UISingleSelectionKeyValueBean> list) {
                callback.callback(list);
            }
        });
        keyValueLoader.setOnLoadErrorListener(new KeyValueLoader.OnLoadErrorListener() {
            @Override
            public void onLoadError(IError error) {
                // The error is shown to the user and then passed on, so the dialog also learns
                // that the load failed.
                ErrorKits.showError(RegistVolunteerActivity.this, error);
                callback.error(error);
            }
        });
        // Asks for the child departments of parentId, which makes up one level of the location
        // picker.
        keyValueLoader.load(EMVolunteer.EnumQueryType.QUERY_CHILD_DEPT, parentId);
    }


    /**
     * 提交信息
     */
    @OnClick(R.id.tv_submit)
    public void submit(View v) {
        // Checks run in order and stop at the first empty field with a toast; name and ID are
        // trimmed, so whitespace-only input counts as empty, while the location text is only set
        // by the dialog callback, which sets lastDeptId at the same time.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            DialogKits.get(this).showToast(getString(R.string.no_name_hint));
        } else if (TextUtils.isEmpty(mEtIdCard.getText().toString().trim())) {
            DialogKits.get(this).showToast(getString(R.string.no_id_card_hint));
        } else if (TextUtils.isEmpty(mTvLocation.getText().toString())) {
            DialogKits.get(this).showToast(getString(R.string.no_location_hint));
        } else {
            regist();
        }
    }

    /**
     * 初始化请求参数
     */
    private Map<String, String> initParams() {
        Map<String, String> map = new HashMap<String, String>();
        try {
            // Only the name is URL-encoded, as UTF-8; if encoding throws, the stack trace is
            // printed and trueName is left out of the map.
            map.put("trueName", URLEncoder.encode(mEtName.getText().toString().trim(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("idNumber", mEtIdCard.getText().toString().trim());
        // Set by the location callback; submit only reaches regist after a location has been
        // chosen, so this holds the last selected level's value.
        map.put("deptId", lastDeptId);
        return map;
    }

    /**
     * 注册志愿者
     */
    private void regist() {
        Map<String, String> map = initParams();
        // The progress dialog stays up across both requests and is dismissed on a registration
        // error or when the profile check returns.
        DialogKits.get(this).showProgressDialog(null);
        // 1.注册
        EMVolunteer.registVolunteer(map, createCallback(new Callback<String>() {
            @Override
            public void onComplete(String s, IError error) {
                if (error != null) {
                    DialogKits.get(RegistVolunteerActivity.this).dismissProgress();
                    // On a registration failure the form stays open with the user's input, so the
                    // user can submit again.
                    ErrorKits.show300Error(RegistVolunteerActivity.this, error, getString(R.string.submit_form_failed_hint));
                } else {
                    // 2. 判断是否需要完善资料
                    EMVolunteer.checkNeedPerfectInformation(createCallback(new Callback<Boolean>() {
                        @Override
                        public void onComplete(Boolean needPerfect, IError error) {
                            // Runs only after registration succeeded; the progress dialog is
                            // closed before any navigation.
                            DialogKits.get(RegistVolunteerActivity.this).dismissProgress();
                            // On a check error the profile screen is still opened, but this
                            // activity is not finished in that branch.
                            if (error == null) {
                                // 2.返回成功
                                if (needPerfect) {
                                    // The flag is passed on, so the profile screen can apply the
                                    // same close-only choice.
                                    PerfectInformationActivity.startMe(RegistVolunteerActivity.this, onlyCloseActivityAfterRegist);
                                } else {
                                    // When no profile completion is needed and the flag is false,
                                    // the volunteer home is opened; with the flag true nothing new
                                    // is started.
                                    if (!onlyCloseActivityAfterRegist) {
                                        VolunteerHomeActivity.startMe(RegistVolunteerActivity.this);
                                    }
                                }
                                // Every successful branch finishes this screen, so going back
                                // doesn't return to the submitted form.
                                finish();
                            } else {
                                // 返回失败，进入完善资料
                                PerfectInformationActivity.startMe(RegistVolunteerActivity.this, onlyCloseActivityAfterRegist);
                            }

                        }
                    }));
                }
            }
        }));
    }

    /**
     * @param onlyCloseActivityAfterRegist 注册完成后，只关闭注册页面
     */
    public static void startMe(Activity activity, String phone, boolean onlyCloseActivityAfterRegist) {
        // For a null or empty phone, a confirm dialog is shown on the calling activity and nothing
        // is launched.
        if (TextUtils.isEmpty(phone)) {
            DialogKits.get(activity).showConfirmDialog("手机号不能为空", activity.getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            Intent intent = new Intent(activity, RegistVolunteerActivity.class);
            intent.putExtra(KEY_PHONE_NUM, phone);
            // This key must match the string read in setupLayout.
            intent.putExtra("onlyCloseActivityAfterRegist", onlyCloseActivityAfterRegist);
            activity.startActivity(intent);
        }
    }
}
