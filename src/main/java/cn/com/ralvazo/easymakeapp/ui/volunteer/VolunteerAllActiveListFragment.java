/*
 * Lists volunteer activities in a pull-to-refresh RecyclerView. setupLayout reads an optional
 * "keywords" argument and builds an anonymous BaseRvListKits. Its loadPage asks EMVolunteer for
 * activities using mine() and the current keywords. setKeywords replaces the keywords and restarts
 * the list, so each later page uses the new filter.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseFragment;
import cn.com.ralvazo.easymakeapp.utils.recyclerview.BaseRvListKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.bean.volunteer.VolunteerActive;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 全部志愿活动；参数 "keywords" 或 setKeywords 给出关键字时只列标题含关键字的活动
 */
public class VolunteerAllActiveListFragment extends BaseFragment {
    /**
     * Null when neither the argument nor setKeywords supplied one; it is read on every page load.
     */
    private String keywords;
    BaseRvListKits<VolunteerActive> listLoader;

    @Override
    protected int contentViewId() {
        return R.layout.layout_volunteer_list;
    }

    /** 只列我参加的活动 */
    boolean mine() {
        return false;
    }

    @Override
    protected void setupLayout(View rootView, Bundle savedInstanceState) {
        // The arguments bundle is optional, and without it there is no keyword filter.
        if (getArguments() != null) {
            keywords = getArguments().getString("keywords");
        }
        listLoader = new BaseRvListKits<VolunteerActive>(getActivity(), null, (EMPtrFrameLayout) rootView.findViewById(R.id.ptr),
                (RecyclerView) rootView.findViewById(R.id.rv_list), (LoadingImageView) rootView.findViewById(R.id.iv_loading)) {
            @Override
            protected ENCancelable loadPage(int page, Callback<List<VolunteerActive>> callback) {
                // mine() and keywords are read at load time, not captured when the kit is created.
                return EMVolunteer.loadActives(mine(), keywords, page, pageSize(), createCallback(callback));
            }

            @Override
            protected int itemLayout() {
                return android.R.layout.simple_list_item_2;
            }

            @Override
            protected void bindItem(View itemView, VolunteerActive item) {
                ((TextView) itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
                ((TextView) itemView.findViewById(android.R.id.text2)).setText(getString(R.string.active_detail, item.getTime(), item.getAddress()));
            }
        };
        // Starts loading the first page as soon as the views exist.
        listLoader.init();
    }

    /** 换关键字重新查询 */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
        listLoader.init();
    }
}
