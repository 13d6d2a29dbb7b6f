/*
 * Fetches key-value option lists from EMVolunteer for a query type and parent id, with at most one
 * request in flight: each load cancels the previous one. The result goes to the load listener and
 * an error goes to the error listener; both must be set before a response arrives. Responses are
 * dropped once the activity is finishing.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;

import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.bean.dialog.UISingleSelectionKeyValueBean;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.List;

/**
 * 加载键值选项；新的加载取消上一次，页面关闭后不再回调
 */
public class KeyValueLoader {
    public interface OnLoadListener {
        void onLoad(List<UISingleSelectionKeyValueBean> list);
    }

    public interface OnLoadErrorListener {
        void onLoadError(IError error);
    }

    private final Activity activity;
    /**
     * This can be replaced between loads; PerfectInformationActivity sets a new one for each field
     * the user picks.
     */
    private OnLoadListener onLoadListener;
    private OnLoadErrorListener onLoadErrorListener;
    private ENCancelable request;

    public KeyValueLoader(Activity activity) {
        this.activity = activity;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setOnLoadErrorListener(OnLoadErrorListener onLoadErrorListener) {
        this.onLoadErrorListener = onLoadErrorListener;
    }

    public void load(EMVolunteer.EnumQueryType type, String parentId) {
        // Cancelling the older request means only the most recent load reaches the listeners.
        if (request != null) {
            request.cancel();
        }
        request = EMVolunteer.loadKeyValues(type, parentId, new Callback<List<UISingleSelectionKeyValueBean>>() {
            @Override
            public void onComplete(List<UISingleSelectionKeyValueBean> list, IError error) {
                // Cleared on completion so the next load does not cancel a request that has
                // already finished.
                request = null;
                if (activity.isFinishing()) {
                    return;
                }
                if (error != null) {
                    onLoadErrorListener.onLoadError(error);
                } else {
                    onLoadListener.onLoad(list);
                }
            }
        });
    }
}
