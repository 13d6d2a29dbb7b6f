/*
 * Reuses the all-volunteer-activities list fragment and changes only one thing: mine() answers
 * true.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

/**
 * 我参加的志愿活动
 */
public class VolunteerMyActiveListFragment extends VolunteerAllActiveListFragment {
    @Override
    boolean mine() {
        return true;
    }
}
