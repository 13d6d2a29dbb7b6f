/*
 * Screen that pages through volunteer teams. setupLayout hands the layout's pull-to-refresh frame,
 * RecyclerView and loading view to an anonymous BaseRvListKits. That kit asks
 * EMVolunteer.loadTeams for each page and binds every team into a two-line platform row. No title
 * is passed, so the list has no header row. Calling init() at the end starts loading the first
 * page as soon as the layout is set up.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.utils.recyclerview.BaseRvListKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.bean.volunteer.VolunteerTeam;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 义工团队
 */
public class VolunteerTeamListActivity extends BaseActivity {
    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, VolunteerTeamListActivity.class));
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_volunteer_team_list;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        new BaseRvListKits<VolunteerTeam>(this, null, (EMPtrFrameLayout) findViewById(R.id.ptr),
                (RecyclerView) findViewById(R.id.rv_list), (LoadingImageView) findViewById(R.id.iv_loading)) {
            @Override
            protected ENCancelable loadPage(int page, Callback<List<VolunteerTeam>> callback) {
                // pageSize() is the kit's default of 20 here. The same number sets the request
                // size and decides whether another page may follow.
                return EMVolunteer.loadTeams(page, pageSize(), callback);
            }

            @Override
            protected int itemLayout() {
                // Built-in two-line row: text1 gets the team name, and text2 gets the team_detail
                // string filled with members and intro.
                return android.R.layout.simple_list_item_2;
            }

            @Override
            protected void bindItem(View itemView, VolunteerTeam item) {
                ((TextView) itemView.findViewById(android.R.id.text1)).setText(item.getName());
                ((TextView) itemView.findViewById(android.R.id.text2)).setText(getString(R.string.team_detail, item.getMembers(), item.getIntro()));
            }
        }.init();
    }

    /** 返回（布局中 android:onClick） */
    public void back(View v) {
        // Called from the layout's android:onClick, so it must stay public and take a View, even
        // though the view is not read.
        onBackPressed();
    }
}
