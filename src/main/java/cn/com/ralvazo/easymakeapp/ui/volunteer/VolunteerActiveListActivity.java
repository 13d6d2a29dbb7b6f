/*
 * Hosts two tabs of volunteer activities, one for the user's own and one for all, that share a
 * single container, frame_list. setupLayout shows the first tab's fragment through
 * ChangeFragmentStateAdapter. switchBtn updates the selected text, the underlines and the fragment
 * on each tab tap. The search icon opens VolunteerSearchActiveActivity.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.widget.tools.ChangeFragmentStateAdapter;

/**
 * 志愿活动 列表
 */
public class VolunteerActiveListActivity extends BaseActivity {

    @BindView(R.id.tv_my_active)
    TextView mTvMyActive;   // 我的活动

    @BindView(R.id.tv_all_active)
    TextView mTvAllActive;  // 全部活动

    @BindView(R.id.view_my_active_underline)
    View mViewMyActiveUnderline;    // 我的活动 下划线

    @BindView(R.id.view_all_active_underline)
    View mViewAllActiveUnderline;   // 全部活动 下划线

    /**
     * Created in setupLayout; switchBtn relies on it already being set.
     */
    ChangeFragmentStateAdapter adapter;

    public static final void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, VolunteerActiveListActivity.class));
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_volunteer_active;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        adapter = new ChangeFragmentStateAdapter();
        // Shows the user's own activities first; the tabs' selected state and underlines are not
        // set here.
        adapter.changeFragment(0, R.id.frame_list, VolunteerMyActiveListFragment.class, this, null);
    }

    @OnClick(R.id.iv_back)
    public void back(View v) {
        onBackPressed();
    }

    @OnClick(R.id.iv_search)
    public void search(View v) {
        VolunteerSearchActiveActivity.startMe(this);
    }


    @OnClick({R.id.rela_my_active, R.id.rela_all_active})
    public void switchBtn(View v) {
        // Each branch marks one tab selected, shows its underline and hides the other one, then
        // swaps the fragment in the shared container; the indices 0 and 1 are the values passed to
        // the adapter for the two fragments.
        switch (v.getId()) {
            case R.id.rela_my_active:

                mTvMyActive.setSelected(true);
                mViewMyActiveUnderline.setVisibility(View.VISIBLE);
                mTvAllActive.setSelected(false);
                mViewAllActiveUnderline.setVisibility(View.GONE);

                // Uses the same index and class as setupLayout, so tapping this tab brings back
                // the first fragment.
                adapter.changeFragment(0, R.id.frame_list, VolunteerMyActiveListFragment.class, this, null);
                break;
            case R.id.rela_all_active:
                mTvMyActive.setSelected(false);
                mViewMyActiveUnderline.setVisibility(View.GONE);
                mTvAllActive.setSelected(true);
                mViewAllActiveUnderline.setVisibility(View.VISIBLE);

                // Index 1 with VolunteerAllActiveListFragment swaps the list of all activities
                // into the same container.
                adapter.changeFragment(1, R.id.frame_list, VolunteerAllActiveListFragment.class, this, null);
                break;
        }
    }
}
