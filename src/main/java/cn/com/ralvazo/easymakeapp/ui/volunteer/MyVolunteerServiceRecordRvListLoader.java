/*
 * Pages through the user's volunteer service records using BaseRvListKits. loadPage fetches each
 * page from EMVolunteer with the kit's page size. Each row uses Android's two-line list item: the
 * title on top, and the time and hours below.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ralvazo.easymakelibrary.bean.volunteer.ServiceRecord;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.utils.recyclerview.BaseRvListKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 我的志愿服务记录
 */
public class MyVolunteerServiceRecordRvListLoader extends BaseRvListKits<ServiceRecord> {
    public MyVolunteerServiceRecordRvListLoader(Activity activity, String title, EMPtrFrameLayout ptr, RecyclerView rv, LoadingImageView loading) {
        super(activity, title, ptr, rv, loading);
    }

    @Override
    protected ENCancelable loadPage(int page, Callback<List<ServiceRecord>> callback) {
        // The kit's callback is passed straight through; unlike VolunteerAllActiveListFragment,
        // this loader does not wrap it in createCallback.
        return EMVolunteer.loadServiceRecords(page, pageSize(), callback);
    }

    @Override
    protected int itemLayout() {
        return android.R.layout.simple_list_item_2;
    }

    /**
     * Hours are converted with String.valueOf so they fill the service_record_detail format as
     * text, together with the time.
     */
    @Override
    protected void bindItem(View itemView, ServiceRecord item) {
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) itemView.findViewById(android.R.id.text2)).setText(activity.getString(R.string.service_record_detail, item.getTime(), String.valueOf(item.getHours())));
    }
}
