/*
 * Collects a report form, checks it and sends it as a CommitFFJZRequest. setupLayout indents the
 * notice text, mounts an ImageSelectFragment for attached pictures, loads the first verification
 * image and sizes the header image. Tapping the location label opens an AddressDialog filled from
 * a raw JSON resource, and onAddressSelected stores the chosen section and street. On submit,
 * checkCanSubmit tests the fields in a fixed order and, only when all pass, builds
 * commitFFJZRequest, which submit then queues. The response closes the progress dialog and either
 * shows the error or toasts success and finishes the activity.
 */
package cn.com.ralvazo.easymakeapp.ui.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.ui.SimpleWebViewActivity;
import cn.com.ralvazo.easymakeapp.ui.img.ImageSelectFragment;
import cn.com.ralvazo.easymakeapp.utils.CommonKits;
import cn.com.ralvazo.easymakeapp.view.dialog.AddressDialog;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.bean.dialog.UISingleSelectionBean;
import cn.com.ralvazo.easymakelibrary.bean.politics.SectionStreet;
import cn.com.ralvazo.easymakelibrary.bean.service.IllegalLocation;
import cn.com.ralvazo.easymakelibrary.network.RequestDoneCallback;
import cn.com.ralvazo.easymakelibrary.protocol.ffjz.CommitFFJZRequest;
import cn.com.ralvazo.easymakelibrary.protocol.ffjz.CommitFFJZResponse;
import cn.com.ralvazo.easymakelibrary.protocol.ffjz.VerifyImageGetter;
import cn.com.ralvazo.widget.tools.ChangeFragmentStateAdapter;
import cn.com.ralvazo.widget.tools.JsonKits;
import cn.com.ralvazo.widget.tools.TextKits;
import cn.com.ralvazo.widget.tools.ViewKits;

import java.util.ArrayList;
import java.util.List;

public class IllegalFundRaisingActivity extends BaseActivity implements AddressDialog.AddressDialogListener{
    @BindView(R.id.iv_illegal_fund_raising_img)
    ImageView mIvIllegalFundRaisingImg;
    @BindView(R.id.tv_illegal_fund_raising_notice)
    TextView mTvIllegalFundRaisingNotice;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_contact_information)
    EditText mEtContactInformation;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.et_be_report_name)
    EditText mEtBeReportName;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.et_location_detail)
    EditText mEtLocationDetail;
    @BindView(R.id.et_report_detail)
    EditText mEtReportDetail;
    @BindView(R.id.et_valcode)
    EditText mEtValcode;
    @BindView(R.id.iv_valcode)
    ImageView mIvValcode;
    @BindView(R.id.v_location_detail_mask)
    View mLocationDetailMask;

    private ChangeFragmentStateAdapter changeFragmentStateAdapter;
    private ImageSelectFragment imageSelectFragment;
    private AddressDialog addressDialog;
    /**
     * Both hold the last choice from onAddressSelected and stay null until a choice is made; a
     * null section is passed on to the request as is.
     */
    private String street,section;
    private VerifyImageGetter verifyImageGetter;
    /**
     * Rebuilt by each passing checkCanSubmit; submit queues whatever this holds, so checkCanSubmit
     * must run and return 0 first.
     */
    CommitFFJZRequest commitFFJZRequest;
    /**
     * Parsed from the raw resource the first time the location dialog opens and reused afterwards;
     * stays null if parsing yields null.
     */
    private List<SectionStreet> list;
    // Section that needs neither a street nor a location detail
    private String ignoreStreetSection = "网上销售";

    public static void startMe(Activity activity){
        activity.startActivity(new Intent(activity,IllegalFundRaisingActivity.class));
    }
    @Override
    protected int contentLayoutId() {
        return R.layout.activity_illegal_fund_raising;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        CharSequence indentNotice = TextKits.indent(mTvIllegalFundRaisingNotice.getText().toString(),2);
        mTvIllegalFundRaisingNotice.setText(indentNotice);

        changeFragmentStateAdapter = new ChangeFragmentStateAdapter();
        // Fragment index 0 is placed in fragment_image_select_view under this class's simple name
        // as tag; its getImgs supplies the pictures when the request is built.
        imageSelectFragment = (ImageSelectFragment) changeFragmentStateAdapter.changeFragment(
                0,
                R.id.fragment_image_select_view,
                ImageSelectFragment.class,
                getSupportFragmentManager(),
                IllegalFundRaisingActivity.class.getSimpleName(),
                null);
        // Passing null is fine because refreshValcode never reads its view argument.
        refreshValcode(null);
        // Height follows screen width at 382:750, multiplying before the integer division; a 1080
        // px wide screen gives 412560 / 750 = 550 px.
        mIvIllegalFundRaisingImg.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels*382/750;
    }

    @OnClick(R.id.iv_back)
     void clickBack(View view){
        onBackPressed();
    }

    // Keeps the parent from intercepting touches while the report detail is being edited
    @OnTouch(R.id.et_report_detail)
    public boolean onReportDetailTouch(View v, MotionEvent event) {
        // Only a focused field claims the gesture from its parent; false is returned otherwise, so
        // the EditText still handles the touch itself.
        if (mEtReportDetail.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_SCROLL:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
        }
        return false;
    }


    @OnClick(R.id.tv_specific_reward_notes)
     void specificRewardNotes(View view){
        SimpleWebViewActivity.startMe(this, "具体奖励说明", "http://economy.portal.example/system/2017/05/02/033010146.shtml");
    }

    @OnClick(R.id.iv_valcode_refresh)
    void refreshValcode(View view){
        // Created on first use and reused for every later refresh.
        if(verifyImageGetter == null)
            verifyImageGetter = new VerifyImageGetter();
        verifyImageGetter.loadVerifyImage(createCallback(new Callback<Bitmap>() {
            @Override
            public void onComplete(Bitmap result, IError error) {
                mIvValcode.setImageBitmap(result);
            }
        }));
    }

    @OnClick(R.id.tv_location)
    void showLocationDialog(View view){
        ViewKits.hideSoftInput(this);
        view.requestFocus();


        // The JSON is read only while list is still null, so later taps skip parsing.
        if(list == null){
            IllegalLocation illegalLocation = JsonKits.fromJson(getResources().openRawResource(R.raw.illegal_fund_raising_address_data),IllegalLocation.class);

            if(illegalLocation != null){
                list = illegalLocation.getType();
            }
        }

        if(addressDialog == null) {
            addressDialog = new AddressDialog(this,getString(R.string.site_of_the_event));
            addressDialog.setListener(this);
        }
        // show runs only when the dialog is hidden, but setAddress runs on every tap, reloading
        // the list with location_default as both default selections.
        if(!addressDialog.isShowing())
            addressDialog.show();
        addressDialog.setAddress(UISingleSelectionBean.createList(list),getString(R.string.location_default),getString(R.string.location_default));
    }

    @Override
    public void onAddressSelected(String section, String street) {
        // For ignoreStreetSection the street is dropped, so the label is just the section;
        // otherwise it reads "section-street", e.g. "A" and "B" give "A-B", or just "A" when the
        // street is empty.
        if(ignoreStreetSection.equals(section)){
            this.street = "";
        }else{
            this.street = street;
        }

        this.section = section;
        String location = "" + this.section + (TextUtils.isEmpty(this.street) ? "" :  "-" + this.street);
        mTvLocation.setText(location);

        // The mask covers the location detail field only for ignoreStreetSection, matching
        // checkCanSubmit skipping that field.
        mLocationDetailMask.setVisibility(ignoreStreetSection.equals(section)?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.tv_submit)
    void submit(){
        // 0 means every check passed and commitFFJZRequest was rebuilt; any other value is a
        // string resource id shown as a toast.
        int errorMsg = checkCanSubmit();
        if(errorMsg != 0){
            DialogKits.get(this).showToast(errorMsg);
            return;
        }
        if(CommonKits.checkNetWork(this)){
            DialogKits.get(this).showProgressDialog(null);
            // The progress dialog shown here is dismissed inside the callback on both success and
            // error.
            commitFFJZRequest.queue(new RequestDoneCallback<CommitFFJZRequest, CommitFFJZResponse>() {
                @Override
                public void onRequestDone(CommitFFJZRequest request, CommitFFJZResponse data, IError error) {
                    Callback<Object> callback = createCallback(new Callback<Object>() {
                        @Override
                        public void onComplete(Object result, IError e) {
                            DialogKits.get(IllegalFundRaisingActivity.this).dismissProgress();
                            // Only when ErrorKits.showError returns false is the submission
                            // treated as successful: a success toast, then finish.
                            if(!ErrorKits.showError(IllegalFundRaisingActivity.this,e)){
                                DialogKits.get(IllegalFundRaisingActivity.this).showToast(R.string.submit_form_success_hint);
                                finish();
                            }
                        }
                    });
                    // The response and error are routed through the wrapper from createCallback
                    // rather than handled directly.
                    callback.onComplete(data,error);
                }
            });
        }
    }

    /**
     * Returns the hint id of the first failing field; only the name is trimmed, so a name of
     * spaces fails while other fields of spaces pass, and the report detail is never required.
     */
    int checkCanSubmit(){
        String name = mEtName.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            return R.string.no_name_hint;
        }
        String contactInformation = mEtContactInformation.getText().toString();
        if(TextUtils.isEmpty(contactInformation)){
            return R.string.no_contact_information_hint;
        }
        String idCard = mEtIdCard.getText().toString();
        if(TextUtils.isEmpty(idCard)){
            return R.string.no_id_card_hint;
        }
        String beReportName = mEtBeReportName.getText().toString();
        if(TextUtils.isEmpty(beReportName)){
            return R.string.no_be_report_info_hint;
        }

        // The location is judged by the label text, which stays empty until onAddressSelected sets
        // it.
        String location = mTvLocation.getText().toString();
        if(TextUtils.isEmpty(location)){
            return R.string.no_site_of_the_event_hint;
        }
        String locationDetail = mEtLocationDetail.getText().toString();
        // For ignoreStreetSection any typed detail is discarded and sent as an empty string.
        if(ignoreStreetSection.equals(section)){
            locationDetail = "";
        }else if(TextUtils.isEmpty(locationDetail)){
            return R.string.no_location_detail_hint;
        }
        String reportDetail = mEtReportDetail.getText().toString();

        String valcode = mEtValcode.getText().toString();
        if(TextUtils.isEmpty(valcode)){
            return R.string.no_input_valcode_hint;
        }

        ArrayList<String> imgs = imageSelectFragment.getImgs();
        // Built only after every check has passed, from the same values that were just checked.
        commitFFJZRequest = new CommitFFJZRequest(name,contactInformation,idCard,beReportName,section,street,locationDetail,reportDetail,valcode,imgs);

        return 0;
    }
}
