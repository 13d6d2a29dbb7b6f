/*
 * Collects the remaining volunteer profile fields and submits them. loadData fetches the user's
 * volunteer record, fills sex, birth date and contact, and stores the server's required-field
 * tags, which also decide whether two organisation-specific rows are shown. Choice fields load
 * their options through one shared KeyValueLoader and keep the chosen values in values, keyed by
 * view id; the photo URL is stored there too after upload. submit checks the fields in page order,
 * stops at the first required field that is empty, and otherwise posts each tag-value pair.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.ui.politics.GalleryActivity;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.EMVolunteer.EnumQueryType;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.bean.dialog.UISingleSelectionKeyValueBean;
import cn.com.ralvazo.easymakelibrary.protocol.volunteer.UserVolunteerResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善志愿者资料；每个填写项的 tag 是提交时的参数名（选择项即 EnumQueryType.key）
 */
public class PerfectInformationActivity extends BaseActivity {
    /**
     * Request code passed to GalleryActivity and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO = 1;

    TextView mTvSubmit;
    EditText mEtContactInformation;
    TextView mTvSex;
    TextView mTvDateOfBirth;
    TextView mTvNation;
    TextView mTvPoliticalStatus;
    TextView mTvHighestEducation;
    TextView mTvCareer;
    TextView mTvOneInchPhoto;
    ProgressBar mPbLoading;
    TextView mTvVolunteerLabel;
    TextView mTvSpecialService;
    RelativeLayout mRelaYouthVolunteerRelationship;
    TextView mTvYouthVolunteerRelationship;
    RelativeLayout mRelaRedCrossUnit;
    TextView mTvRedCrossUnit;
    LoadingImageView mIvLoading;

    /**
     * When false, a successful submit also opens VolunteerHomeActivity.
     */
    private boolean onlyCloseActivityAfterRegist;
    /**
     * Null until the first successful loadData.
     */
    private List<String> requiredFields;    // 服务器要求填写的项
    private final SparseArray<String> values = new SparseArray<>();    // 选中的值与照片地址，按控件 id
    private KeyValueLoader keyValueLoader;

    /**
     * @param onlyCloseActivityAfterRegist 完成后只关闭页面，不进入义工中心
     */
    public static void startMe(Activity activity, boolean onlyCloseActivityAfterRegist) {
        Intent intent = new Intent(activity, PerfectInformationActivity.class);
        intent.putExtra("onlyCloseActivityAfterRegist", onlyCloseActivityAfterRegist);
        activity.startActivity(intent);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        // The default is false, so a caller that sets no extra is sent on to the volunteer home
        // after submitting.
        onlyCloseActivityAfterRegist = getIntent().getBooleanExtra("onlyCloseActivityAfterRegist", false);
        keyValueLoader = new KeyValueLoader(this);
        // All choices share this error listener; it dismisses the progress dialog that choose
        // showed.
        keyValueLoader.setOnLoadErrorListener(new KeyValueLoader.OnLoadErrorListener() {
            @Override
            public void onLoadError(IError error) {
                DialogKits.get(PerfectInformationActivity.this).dismissProgress();
                ErrorKits.showError(PerfectInformationActivity.this, error);
            }
        });
        // Tapping the loading view after an error runs the whole loadData again.
        mIvLoading.setClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    /** 性别、出生日期与要求填写的项来自志愿者资料 */
    private void loadData() {
        mIvLoading.startLoading();
        EMVolunteer.loadUserVolunteer(createCallback(new Callback<UserVolunteerResponse.UserVolunteerResult>() {
            @Override
            public void onComplete(UserVolunteerResponse.UserVolunteerResult result, IError error) {
                // A true result is treated as an error that has already been shown, so the page
                // stays in its error state.
                if (ErrorKits.showError(PerfectInformationActivity.this, error)) {
                    mIvLoading.loadError();
                    return;
                }
                mIvLoading.loadComplete();
                mTvSex.setText(result.getSex());
                mTvDateOfBirth.setText(result.getBirthday());
                mEtContactInformation.setText(result.getContactInformation());
                // The list is searched with equals, so a view's tag must be a String equal to the
                // server's key for that field.
                requiredFields = result.getRequiredFields();
                // 这两项只有部分组织的志愿者要填
                mRelaYouthVolunteerRelationship.setVisibility(requiredFields.contains(
                        mTvYouthVolunteerRelationship.getTag()) ? View.VISIBLE : View.GONE);
                mRelaRedCrossUnit.setVisibility(requiredFields.contains(mTvRedCrossUnit.getTag()) ? View.VISIBLE : View.GONE);
            }
        }));
    }

    public void back(View v) {
        onBackPressed();
    }

    /**
     * The view must be a TextView whose tag is an EnumQueryType key; the same holds for
     * multiChoose.
     */
    public void singleChoose(View v) {
        choose((TextView) v, false);
    }

    public void multiChoose(View v) {
        choose((TextView) v, true);
    }

    /** 从服务器的选项中选择：选中的名称显示在 tv，值记下待提交 */
    private void choose(final TextView tv, final boolean multi) {
        // The progress dialog is dismissed by either the load listener or the shared error
        // listener.
        DialogKits.get(this).showProgressDialog(null);
        // A new listener is set for each tap so the result fills this tv. Because load cancels the
        // earlier request, only the latest choice's options ever arrive.
        keyValueLoader.setOnLoadListener(new KeyValueLoader.OnLoadListener() {
            @Override
            public void onLoad(final List<UISingleSelectionKeyValueBean> list) {
                DialogKits.get(PerfectInformationActivity.this).dismissProgress();
                final String[] names = new String[list.size()];
                boolean[] checked = new boolean[names.length];
                // Wrapping in commas makes the check match whole values only. For example, stored
                // "3,7" becomes ",3,7,", so value 7 is checked but value 37 is not. With nothing
                // stored yet, cur is ",null,".
                String cur = "," + values.get(tv.getId()) + ",";
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getName();
                    checked[i] = cur.contains("," + list.get(i).getValue() + ",");
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(PerfectInformationActivity.this).setTitle(tv.getHint());
                if (!multi) {
                    // Tapping an item in a single-choice dialog closes it and records that item's
                    // name and value.
                    builder.setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tv.setText(names[which]);
                            values.put(tv.getId(), list.get(which).getValue());
                        }
                    });
                } else {
                    // Stored values are pre-checked. The item listener is null because the final
                    // selection is read from the list view when Sure is pressed.
                    builder.setMultiChoiceItems(names, checked, null).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<String> chosenNames = new ArrayList<>(), chosenValues = new ArrayList<>();
                            for (int i = 0; i < names.length; i++) {
                                if (((AlertDialog) dialog).getListView().isItemChecked(i)) {
                                    chosenNames.add(names[i]);
                                    chosenValues.add(list.get(i).getValue());
                                }
                            }
                            // Names are joined with "、" for display and values with "," for
                            // submission. An empty selection stores null so submit sees the field
                            // as empty.
                            tv.setText(TextUtils.join("、", chosenNames));
                            values.put(tv.getId(), chosenValues.isEmpty() ? null : TextUtils.join(",", chosenValues));
                        }
                    });
                }
                builder.show();
            }
        });
        // The tag is matched against every EnumQueryType key with a null parent id; the loop does
        // not stop at the first match.
        for (EnumQueryType type : EnumQueryType.values()) {
            if (type.key.equals(tv.getTag())) {
                keyValueLoader.load(type, null);
            }
        }
    }

    public void uploadOneInchPhoto(View v) {
        // Asks the gallery for a single image.
        GalleryActivity.open(1, REQUEST_CODE_PHOTO, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker returns nothing; only the first path in "checkedImgs" is
        // uploaded.
        ArrayList<String> imgs = data == null ? null : data.getStringArrayListExtra("checkedImgs");
        if (requestCode != REQUEST_CODE_PHOTO || resultCode != RESULT_OK || imgs == null || imgs.isEmpty()) {
            return;
        }
        // The spinner shows and the photo row is disabled while uploading; both are restored
        // whichever way the upload ends.
        mPbLoading.setVisibility(View.VISIBLE);
        mTvOneInchPhoto.setEnabled(false);
        EMVolunteer.uploadPhoto(new File(imgs.get(0)), createCallback(new Callback<String>() {
            @Override
            public void onComplete(String url, IError error) {
                mPbLoading.setVisibility(View.GONE);
                mTvOneInchPhoto.setEnabled(true);
                if (!ErrorKits.showError(PerfectInformationActivity.this, error, getString(R.string.upload_failed_hint))) {
                    // The URL is stored under the photo view's id, so submit reads it like any
                    // choice value.
                    values.put(R.id.tv_one_inch_photo, url);
                    mTvOneInchPhoto.setText(R.string.photo_uploaded);
                }
            }
        }));
    }

    /** 按页面顺序检查服务器要求的项，缺的第一项以它的提示告知；都有则提交 */
    public void submit(View v) {
        // The array order is the page order, which decides which missing field is reported first.
        TextView[] fields = {mEtContactInformation, mTvNation, mTvPoliticalStatus, mTvHighestEducation, mTvCareer,
                mTvYouthVolunteerRelationship, mTvRedCrossUnit, mTvOneInchPhoto, mTvVolunteerLabel, mTvSpecialService};
        Map<String, String> params = new HashMap<>();
        for (TextView field : fields) {
            // Contact information comes from the typed text; every other field comes from values.
            String value = field == mEtContactInformation ? field.getText().toString().trim() : values.get(field.getId());
            // Empty fields that are not required are still added to params, with an empty or null
            // value.
            if (TextUtils.isEmpty(value) && requiredFields.contains(field.getTag())) {
                // The field's hint text doubles as the message telling the user what is missing.
                DialogKits.get(this).showToast(field.getHint().toString());
                return;
            }
            params.put((String) field.getTag(), value);
        }
        DialogKits.get(this).showProgressDialog(null);
        EMVolunteer.perfectInformation(params, createCallback(new Callback<Object>() {
            @Override
            public void onComplete(Object o, IError error) {
                DialogKits.get(PerfectInformationActivity.this).dismissProgress();
                if (!ErrorKits.showError(PerfectInformationActivity.this, error, getString(R.string.submit_form_failed_hint))) {
                    DialogKits.get(PerfectInformationActivity.this).showToast(getString(R.string.submit_success_hint));
                    // On success the page always closes; the volunteer home opens first only if
                    // the extra was false.
                    if (!onlyCloseActivityAfterRegist) {
                        VolunteerHomeActivity.startMe(PerfectInformationActivity.this);
                    }
                    finish();
                }
            }
        }));
    }
}
