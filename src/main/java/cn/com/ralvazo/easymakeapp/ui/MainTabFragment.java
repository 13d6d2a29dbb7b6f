/*
 * Base for tab pages that stores only the tab id in its arguments and looks the UITab up again
 * from MainTabsModel when asked.
 */
package cn.com.ralvazo.easymakeapp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.com.ralvazo.appmodel.maintab.MainTabsModel;
import cn.com.ralvazo.appmodel.maintab.UITab;

/**
 * 主栏目页：由栏目 UITab 创建，参数中保存栏目 id
 */
public abstract class MainTabFragment extends BaseFragment {
    public static final String KEY_TAB_ID = "tab_id";

    public static Fragment newInstance(Class<? extends MainTabFragment> cls, UITab tab) {
        Bundle args = new Bundle();
        args.putString(KEY_TAB_ID, tab.getId());
        return create(cls, args);
    }

    public UITab getPageItem() {
        Bundle args = getArguments();
        // Returns null when no arguments were set; otherwise returns whatever getTab gives for the
        // stored id.
        return args == null ? null : MainTabsModel.get().getTab(args.getString(KEY_TAB_ID));
    }
}
