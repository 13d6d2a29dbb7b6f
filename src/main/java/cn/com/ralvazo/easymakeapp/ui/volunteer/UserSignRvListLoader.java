/*
 * Pages through the user's sign-in records using BaseRvListKits. loadPage fetches each page from
 * EMVolunteer with the kit's page size. Each row uses Android's two-line list item, with the
 * record content on top and its time below.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ralvazo.easymakelibrary.bean.volunteer.SignRecord;
import cn.com.ralvazo.easymakeapp.utils.recyclerview.BaseRvListKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 我的签到
 */
public class UserSignRvListLoader extends BaseRvListKits<SignRecord> {
    public UserSignRvListLoader(Activity activity, String title, EMPtrFrameLayout ptr, RecyclerView rv, LoadingImageView loading) {
        super(activity, title, ptr, rv, loading);
    }

    @Override
    protected ENCancelable loadPage(int page, Callback<List<SignRecord>> callback) {
        // The page number and pageSize() come from the kit, which decides when the next page is
        // requested.
        return EMVolunteer.loadSignRecords(page, pageSize(), callback);
    }

    @Override
    protected int itemLayout() {
        return android.R.layout.simple_list_item_2;
    }

    /**
     * Content goes in the first line and time in the second, the reverse of the other loaders,
     * where the title comes first.
     */
    @Override
    protected void bindItem(View itemView, SignRecord item) {
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(item.getContent());
        ((TextView) itemView.findViewById(android.R.id.text2)).setText(item.getTime());
    }
}
