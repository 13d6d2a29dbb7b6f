/*
 * Drives the volunteer screens under Robolectric: registration with its form checks and location
 * picker, perfect information, authorisation, the home screen, service records and signs, and the
 * activity lists with search. Each test signs in or out first, starts screens through their
 * startMe methods via open, and checks fields on screen and what VolunteerRoutes stored, read
 * through field or GRANTS. Results arrive asynchronously, so steps that depend on them pass a
 * condition to waitFor instead of asserting right after a click. The private helpers chain: regist
 * calls open, fill calls pick, and submitted clicks submit and returns the intent that was started
 * next.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvazo.appmodel.common.CommonModel;
import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.utils.TextKits;
import cn.com.ralvazo.easymakeapp.view.dialog.KeyValueMultiLevelDialog;
import cn.com.ralvazo.easymakelibrary.BuildConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Consumer;

import static android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH;
import static cn.com.ralvazo.stub.VolunteerRoutes.GRANTS;
import static cn.com.ralvazo.stub.VolunteerRoutes.field;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VolunteerTest extends AppTestBase {
    /**
     * The tests expect this number to be a registered volunteer: registering it is refused, and
     * its home shows 7.5 hours and two service records.
     */
    static final String VOLUNTEER = "13900000001";

    @Test
    public void registerChecksTheFormWalksTheLocationAndOpensPerfectInformation() {
        // A random number unlike VOLUNTEER, so what this test writes is read back by field under
        // its own key.
        String phone = newPhone();
        signIn(phone);
        RegistVolunteerActivity a = regist(phone, true);
        // The header shows the phone masked by TextKits.formatPhone inside the
        // volunteer_phone_num_text format, e.g. 13712345678 as 137****5678.
        assertEquals(a.getString(R.string.volunteer_phone_num_text, TextKits.formatPhone(phone)), a.mTvVolunteerPhoneNum.getText().toString());
        int[] hints = {R.string.no_name_hint, R.string.no_id_card_hint, R.string.no_location_hint};
        for (int i = 0; i < 3; i++) {   // checked in this order
            // Each pass submits with one more field filled. Pass 0 has nothing, so the name hint
            // shows; pass 1 has the name, so the ID hint shows; pass 2 has both, so the location
            // hint shows. The setText after pass 2 only rewrites the ID field.
            a.findViewById(R.id.tv_submit).performClick();
            idle();
            assertEquals(a.getString(hints[i]), ShadowToast.getTextOfLatestToast());
            (i == 0 ? a.mEtName : a.mEtIdCard).setText(i == 0 ? "李四" : "120101199505061234");
        }
        pick(a, 2);   // a level without children ends the choice
        assertEquals("天津市-滨海新区", a.mTvLocation.getText().toString());
        pick(a, 0, 0, 0);   // shown again from the first level; three levels at most
        assertEquals("天津市-和平区-劝业场街道-新文化花园社区", a.mTvLocation.getText().toString());
        // submitted waits for registration to finish and returns the intent it started, which is
        // compared here by class name.
        assertEquals(PerfectInformationActivity.class.getName(), submitted(a).getComponent().getClassName());
        // field reads back what was stored for this phone: the name typed in and the dept id of
        // the chosen location.
        assertEquals("李四 1201010101", field(phone, "trueName") + " " + field(phone, "deptId"));

        // A plain Activity acts as the caller, so its shadow records whatever startMe starts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty phone starts nothing and shows an alert instead.
        RegistVolunteerActivity.startMe(caller, "", false);
        assertNull(shadowOf(caller).getNextStartedActivity());
        assertEquals("手机号不能为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void registrationIsRefusedOrGoesHomeAsTheServerAnswers() {
        signIn(VOLUNTEER);
        RegistVolunteerActivity a = regist(VOLUNTEER, false);
        // Location index 2 is a level without children, as in the first test, so one click
        // completes the choice.
        fill(a, "王志愿", "120101199003074512", 2);
        a.findViewById(R.id.tv_submit).performClick();
        // Passing null lets nextDialog accept any showing alert dialog that is not a progress
        // dialog.
        assertEquals("该手机号已注册志愿者", shadowOf(nextDialog(null)).getMessage().toString());
        signIn(newPhone());   // an ID number the volunteer system holds in full needs no perfect information
        // The screen is opened with a fixed number different from the one that just signed in.
        RegistVolunteerActivity b = regist("13800000000", false);
        fill(b, "赵六", "120103198801012345", 2);
        assertEquals(VolunteerHomeActivity.class.getName(), submitted(b).getComponent().getClassName());
    }

    @Test
    public void perfectInformationFillsEveryChoiceUploadsThePhotoAndSaves() throws Exception {
        String phone = newPhone();
        signIn(phone);
        RegistVolunteerActivity r = regist(phone, false);
        fill(r, "孙七", "120111199812240021", 1, 0);   // this district asks two more fields
        // start launches perfect information from the intent registration produced, so it receives
        // whatever registration put into it.
        PerfectInformationActivity a = start(PerfectInformationActivity.class, submitted(r));
        waitFor("the record", () -> a.mTvSex.getText().length() > 0);
        // These are the values expected for ID 120111199812240021, whose digits 7 to 14 read
        // 19981224.
        assertEquals("女 1998-12-24", a.mTvSex.getText() + " " + a.mTvDateOfBirth.getText());
        // Submitting before the contact field is filled shows the contact hint first.
        a.mTvSubmit.performClick();
        idle();
        assertEquals(a.getString(R.string.hint_contact_information), ShadowToast.getTextOfLatestToast());
        a.mEtContactInformation.setText("13512345678");
        // Eight pickers: indices 0 to 5 are single choice, and 6 and 7 take several items and a
        // confirm.
        TextView[] choices = {a.mTvNation, a.mTvPoliticalStatus, a.mTvHighestEducation, a.mTvCareer,
                a.mTvYouthVolunteerRelationship, a.mTvRedCrossUnit, a.mTvVolunteerLabel, a.mTvSpecialService};
        // d holds the dialog just handled, so nextDialog waits for a new one instead of returning
        // the closed one.
        AlertDialog d = null;
        for (int i = 0; i < choices.length; i++) {
            choices[i].performClick();
            d = nextDialog(d);
            shadowOf(d).clickOnItem(0);
            if (i >= 6) {   // the multiple choices
                shadowOf(d).clickOnItem(1);
                d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            idle();
        }
        // The label picker had items 0 and 1 checked; they show joined by 、 and are saved as
        // l1,l2.
        assertEquals("汉族 助老、环保", a.mTvNation.getText() + " " + a.mTvVolunteerLabel.getText());

        // Tapping the photo field starts a picker. Its result is fed back with a temp file path
        // under checkedImgs, and that result starts the upload.
        a.mTvOneInchPhoto.performClick();
        idle();
        File photo = File.createTempFile("photo", ".jpg");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("checkedImgs", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The loading bar is visible right after the result comes in and is gone once the upload
        // ends.
        assertEquals(View.VISIBLE, a.mPbLoading.getVisibility());
        waitFor("the upload", () -> a.mPbLoading.getVisibility() == View.GONE);
        assertEquals(a.getString(R.string.photo_uploaded), a.mTvOneInchPhoto.getText().toString());
        a.mTvSubmit.performClick();
        // Saving finishes the screen; the activity it started is then read by next.
        waitFor("saving", a::isFinishing);
        assertEquals(VolunteerHomeActivity.class.getName(), next(a));
        assertEquals("true l1,l2", field(phone, "perfect") + " " + field(phone, "volunteerLabel"));
    }

    @Test
    public void authoriseNeedsTheAgreementAndAGrantGoesOnToTheVolunteerCheck() {
        // Signed out first, so the first authorise attempt is refused.
        signOut();
        AuthActivity a = open(AuthActivity.class, c -> AuthActivity.startMe(c, BuildConfig.SERVICE_PARENT_ID, "天津志愿"));
        Spanned text = (Spanned) a.mTvSecret.getText();
        // The first clickable span in the agreement text opens a web screen with the licence URL.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(a.mTvSecret);
        assertEquals(CommonModel.get().getLicenceURL(), shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        // The button starts disabled and each checkbox click toggles it: false, then true, then
        // false. The third click leaves the box checked, so the button is enabled after the loop.
        for (boolean enabled : new boolean[]{false, true, false}) {
            assertEquals(enabled, a.mBtnAuth.isEnabled());
            a.mCbSecret.performClick();
        }
        a.mBtnAuth.performClick();   // refused: signed out
        assertEquals(a.getString(R.string.auth_failed_hint), shadowOf(nextDialog(null)).getMessage().toString());
        String phone = newPhone();
        signIn(phone);
        // Clearing the active network makes the next attempt show the no-network toast. The saved
        // NetworkInfo is put back before the retry.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        a.mBtnAuth.performClick();
        waitFor("the toast", () -> a.getString(R.string.err_not_network).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(cm).setActiveNetworkInfo(network);
        a.mBtnAuth.performClick();
        waitFor("the grant", a::isFinishing);
        assertEquals(RegistVolunteerActivity.class.getName(), next(a));
        // A grant is recorded as phone/service parent id.
        assertTrue(GRANTS.contains(phone + "/" + BuildConfig.SERVICE_PARENT_ID));
    }

    @Test
    public void homeShowsTheDurationAndPolicyAndEachButtonOpensItsScreen() {
        signIn(VOLUNTEER);
        // This startMe takes only the caller, so a method reference fits open's Consumer.
        VolunteerHomeActivity a = open(VolunteerHomeActivity.class, VolunteerHomeActivity::startMe);
        waitFor("the home", () -> a.mLineHome.getVisibility() == View.VISIBLE);
        assertEquals("7.5", a.mTvVolunteerServiceTotalTime.getText().toString());
        assertEquals("志愿服务条例", a.policyRvListLoader.getItems().get(0).getTitle());
        // buttons and screens pair by index. Each click is checked by the started class name
        // ending in the screen name plus Activity, e.g. btn_volunteer_team leads to
        // VolunteerTeamListActivity.
        int[] buttons = {R.id.btn_my_volunteer_certificate, R.id.btn_my_volunteer_service_record, R.id.btn_volunteer_team,
                R.id.btn_volunteer_active, R.id.btn_user_sign_list, R.id.mine_header_scan};
        String[] screens = {"VolunteerCertificate", "MyVolunteerServiceRecord", "VolunteerTeamList", "VolunteerActiveList",
                "UserSignList", "qrcode.Scan"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            idle();
            assertTrue(next(a).endsWith(screens[i] + "Activity"));
        }
        TextView certificate = open(VolunteerCertificateActivity.class, VolunteerCertificateActivity::startMe).findViewById(R.id.tv_certificate);
        // The certificate shows the signed-in volunteer's name.
        waitFor("the certificate", () -> certificate.getText().toString().contains("王志愿"));
        signOut();
        // With no one signed in, the home load fails and mIvLoading shows the reload text.
        VolunteerHomeActivity failed = open(VolunteerHomeActivity.class, VolunteerHomeActivity::startMe);
        waitFor("the error state", () -> failed.getString(R.string.load_error_click_reload).equals(failed.mIvLoading.getText().toString()));
    }

    @Test
    public void recordsAndSignsAreTheUsersAndASentSignAppears() {
        signIn(VOLUNTEER);
        MyVolunteerServiceRecordActivity r = open(MyVolunteerServiceRecordActivity.class, MyVolunteerServiceRecordActivity::startMe);
        waitFor("the records", () -> r.listLoader.getItems().size() == 2);
        UserSignActivity s = open(UserSignActivity.class, UserSignActivity::startMe);
        View submit = s.findViewById(R.id.tv_submit);
        // An empty sign is refused with a toast.
        submit.performClick();
        idle();
        assertEquals(s.getString(R.string.no_user_sign_text_hint), ShadowToast.getTextOfLatestToast());
        // A random suffix makes the text unique, so finding it at item 0 of the list proves the
        // new sign is listed first.
        String text = "签到 " + newPhone();
        s.mEtUserSign.setText(text);
        submit.performClick();
        waitFor("the sign", s::isFinishing);
        UserSignListActivity l = open(UserSignListActivity.class, UserSignListActivity::startMe);
        waitFor("the signs", () -> !l.userSignRvListLoader.getItems().isEmpty());
        assertEquals(text, l.userSignRvListLoader.getItems().get(0).getContent());
    }

    @Test
    public void activitiesSwapMineAndAllAndSearchByKeyword() {
        signIn(VOLUNTEER);
        VolunteerActiveListActivity a = open(VolunteerActiveListActivity.class, VolunteerActiveListActivity::startMe);
        FragmentManager fm = a.getSupportFragmentManager();
        // Tags are the fragment class name plus the tab index: mine is tab 0 and all is tab 1.
        // count casts to VolunteerAllActiveListFragment, so the mine fragment must be of that type
        // or a subclass.
        waitFor("mine", () -> count(fm, "VolunteerMyActiveListFragment0") == 2);
        a.findViewById(R.id.rela_all_active).performClick();
        idle();
        waitFor("all", () -> count(fm, "VolunteerAllActiveListFragment1") == 3);
        // Switching tabs hides the mine fragment rather than removing it, and selects the all
        // label.
        assertTrue(fm.findFragmentByTag("VolunteerMyActiveListFragment0").isHidden() && a.mTvAllActive.isSelected());

        VolunteerSearchActiveActivity s = open(VolunteerSearchActiveActivity.class, VolunteerSearchActiveActivity::startMe);
        FragmentManager sfm = s.getSupportFragmentManager();
        String tag = "VolunteerAllActiveListFragment0";
        // A keyword of only a space is refused with a toast.
        search(s, " ");
        assertEquals(s.getString(R.string.please_type_search_text_hint), ShadowToast.getTextOfLatestToast());
        search(s, "清洁");
        // found keeps the fragment from the first search; the last check proves that a later
        // search reuses that same fragment instead of adding another.
        Object found = sfm.findFragmentByTag(tag);
        waitFor("清洁", () -> count(sfm, tag) == 2);
        search(s, "助老");
        waitFor("助老", () -> count(sfm, tag) == 1 && found == sfm.findFragmentByTag(tag));
    }

    /**
     * Sends the search editor action, as the keyboard's search key would.
     */
    private static void search(VolunteerSearchActiveActivity s, String keywords) {
        s.mEtKeywords.setText(keywords);
        s.mEtKeywords.onEditorAction(IME_ACTION_SEARCH);
    }

    /**
     * Returns the number of items loaded so far by the fragment under tag. It throws
     * NullPointerException if no fragment has the tag and ClassCastException if the fragment is of
     * another type.
     */
    private static int count(FragmentManager fm, String tag) {
        return ((VolunteerAllActiveListFragment) fm.findFragmentByTag(tag)).listLoader.getItems().size();
    }

    private static String newPhone() {
        // nextInt(89999999) gives 0 to 89999998, so the suffix runs 10000000 to 99999998 and the
        // result is always 11 digits starting with 137.
        return "137" + (10000000 + new Random().nextInt(89999999));
    }

    /** Starts an activity through its startMe, called from another screen. */
    private static <A extends Activity> A open(Class<A> cls, Consumer<Activity> startMe) {
        // The caller's shadow queues the intents startMe started; the first of them is handed to
        // start.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        startMe.accept(caller);
        return start(cls, shadowOf(caller).getNextStartedActivity());
    }

    private static String next(Activity a) {
        // Each call takes one intent off the shadow's queue, so a second call returns the activity
        // started after it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The next alert dialog shown after prev, not a progress dialog. */
    private static AlertDialog nextDialog(AlertDialog prev) {
        // prev is compared by identity: passing the dialog just handled makes this wait until a
        // different one shows. ProgressDialog extends AlertDialog, hence the instanceof exclusion.
        waitFor("a dialog", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != prev && d.isShowing() && !(d instanceof ProgressDialog);
        });
        // Reads the latest dialog again after waiting; this is the one the condition matched
        // unless another appeared in between.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static RegistVolunteerActivity regist(String phone, boolean onlyClose) {
        // onlyClose is passed straight to startMe with the phone.
        return open(RegistVolunteerActivity.class, c -> RegistVolunteerActivity.startMe(c, phone, onlyClose));
    }

    private static void fill(RegistVolunteerActivity a, String name, String idNumber, int... location) {
        a.mEtName.setText(name);
        a.mEtIdCard.setText(idNumber);
        // The location indices are passed on to pick, one per level.
        pick(a, location);
    }

    private static Intent submitted(RegistVolunteerActivity a) {
        // Clicking submit and then waiting for the screen to finish means the started intent is
        // the one registration chose.
        a.findViewById(R.id.tv_submit).performClick();
        waitFor("the registration", a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    /** In the location dialog, clicks items[i] at level i. */
    private static void pick(RegistVolunteerActivity a, int... items) {
        // Each level's items are loaded into the same ListView of the latest dialog, so the loop
        // waits for a non-empty list before every click.
        a.mTvLocation.performClick();
        idle();
        KeyValueMultiLevelDialog d = (KeyValueMultiLevelDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.findViewById(R.id.lv_key_value);
        for (int item : items) {
            waitFor("a level", () -> lv.getCount() > 0);
            lv.performItemClick(null, item, 0);
        }
        // Returns once the dialog has closed, as after a level without children, or once the next
        // level has loaded.
        waitFor("the next level", () -> !d.isShowing() || lv.getCount() > 0);
    }
}
