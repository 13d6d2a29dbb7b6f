/*
 * Lets the user type a keyword and search volunteer activities. The clear button tracks whether
 * the field has text, and the keyboard's search action runs trySearchKeyword. Results appear in a
 * VolunteerAllActiveListFragment placed in frame_list. The first search creates that fragment with
 * the keyword in its arguments, and later searches find it by tag and hand it the new keyword.
 * setupLayout creates the adapter and registers the listeners, so it must run before any search.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.widget.tools.ChangeFragmentStateAdapter;
import cn.com.ralvazo.widget.tools.ViewKits;

/**
 * 活动查询界面
 */
public class VolunteerSearchActiveActivity extends BaseActivity
        implements TextWatcher,TextView.OnEditorActionListener {
    public static final void startMe(Activity a){
        Intent i=new Intent(a,VolunteerSearchActiveActivity.class);
        a.startActivity(i);
    }
    @BindView(R.id.et_keywords)
    EditText mEtKeywords;

    @BindView(R.id.iv_clean_edit)
    View mBtnClear;

    ChangeFragmentStateAdapter adapter;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        adapter = new ChangeFragmentStateAdapter();
        // The activity is its own TextWatcher and editor action listener, so onTextChanged and
        // onEditorAction below receive this field's events.
        mEtKeywords.addTextChangedListener(this);
        mEtKeywords.setOnEditorActionListener(this);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_volunteer_search_active;
    }

    @OnClick(R.id.iv_clean_edit)
    public void delText(View view){
        // Setting empty text also fires onTextChanged, which hides the clear button.
        mEtKeywords.setText("");
    }

    @Override
    public boolean sbIsLight() {
        return true;
    }
    public void clickBack(View view){

        onBackPressed();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field untrimmed, so whitespace-only text counts as non-empty: typing one space
        // shows the clear button.
        String keywords = mEtKeywords.getText().toString();
        mBtnClear.setVisibility(TextUtils.isEmpty(keywords)?View.GONE:View.VISIBLE);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keywords = mEtKeywords.getText().toString().trim();
        // Only the keyboard search action starts a search, yet true is returned on every path, so
        // other editor actions are consumed as well.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            trySearchKeyword(keywords);
        }


        return true;
    }


    void trySearchKeyword(String keywords){
        // Keywords arrive trimmed, so input of two spaces becomes empty and only shows the hint
        // toast.
        if(TextUtils.isEmpty(keywords) ){
            DialogKits.get(this).showToast(R.string.please_type_search_text_hint);

        }else{
            ViewKits.hideSoftInput(this);
            FragmentManager fm = getSupportFragmentManager();
            // Looks the fragment up by its simple class name with 0 appended; when nothing has
            // that tag a new fragment is created, otherwise the existing one is reused.
            VolunteerAllActiveListFragment fragment = (VolunteerAllActiveListFragment) fm.findFragmentByTag(VolunteerAllActiveListFragment.class.getSimpleName() + 0);
            if (fragment == null) {
                fragment = new VolunteerAllActiveListFragment();
                Bundle b=new Bundle();
                // The new fragment receives the keyword through its arguments under the key
                // "keywords".
                b.putString("keywords",keywords);
                adapter.changeFragment( 0, R.id.frame_list,fragment,fm,
                        VolunteerAllActiveListFragment .class.getSimpleName(),b);

            } else {
                // An existing fragment is updated in place rather than replaced, so a repeat
                // search keeps the same fragment instance.
                fragment.setKeywords(keywords);
            }
        }


}
}
