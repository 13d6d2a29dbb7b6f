/*
 * Home activity that builds a bottom tab bar from MainTabsModel's tabs and shows one page per tab.
 * setupLayout registers a listener and also shows tabs that are already loaded. showTabs runs only
 * once, adding one TextView per tab and selecting the first. selectTab marks the chosen tab view
 * and hands the adapter a fragment whose class comes from fragmentClass.
 */
package cn.com.ralvazo.easymakeapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvazo.appmodel.maintab.MainTabsModel;
import cn.com.ralvazo.appmodel.maintab.UITab;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.analytics.AnalyticsKits;
import cn.com.ralvazo.easymakeapp.ui.fusion_media.FusionMediaFragment;
import cn.com.ralvazo.easymakeapp.ui.fusion_media.JJXQPaperFragment;
import cn.com.ralvazo.easymakeapp.ui.fusion_media.QXRadioFragment;
import cn.com.ralvazo.easymakeapp.ui.home.HomeFragment;
import cn.com.ralvazo.widget.tools.ChangeFragmentStateAdapter;

import java.util.List;

/**
 * 启动页：底部为 MainTabsModel 的主栏目，每个栏目一个 MainTabFragment
 */
public class MainActivity extends BaseActivity {
    private final ChangeFragmentStateAdapter adapter = new ChangeFragmentStateAdapter();
    private LinearLayout mTabBar;
    private List<UITab> tabs;

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        mTabBar = findViewById(R.id.ll_main_tabs);
        MainTabsModel.get().setMainTabsListener(new MainTabsModel.OnMainTabsListener() {
            @Override public void onLoadMainTabs(List<UITab> tabs) {
                showTabs(tabs);
            }
        });
        // MyApp 启动时已开始加载栏目；已加载完时直接显示
        if (MainTabsModel.get().getMainTabs() != null) {
            showTabs(MainTabsModel.get().getMainTabs());
        }
    }

    void showTabs(List<UITab> mainTabs) {
        // tabs works as a run-once flag: whichever of the listener call and the direct call comes
        // second is ignored, and a finishing activity builds nothing.
        if (tabs != null || isFinishing()) {
            return;
        }
        tabs = mainTabs;
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, mTabBar, false);
            tab.setText(tabs.get(i).getName());
            // Copied into a final local variable so each click listener keeps its own index.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    AnalyticsKits.clickTab(MainActivity.this, tabs.get(index).getId());
                    selectTab(index);
                }
            });
            mTabBar.addView(tab);
        }
        // Assumes at least one tab, because selectTab reads tabs.get(index).
        selectTab(0);
    }

    void selectTab(int index) {
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            // Only the view at index is selected; every other tab view is cleared.
            mTabBar.getChildAt(i).setSelected(i == index);
        }
        UITab tab = tabs.get(index);
        adapter.changeFragment(index, R.id.fl_main_content, MainTabFragment.newInstance(fragmentClass(tab.getType()), tab),
                getSupportFragmentManager(), "main_tab_", null);
    }

    /** 栏目类型对应的页面 */
    static Class<? extends MainTabFragment> fragmentClass(String type) {
        // Example: type "radio" gives QXRadioFragment; null or any type not listed here falls back
        // to HomeFragment.
        if ("fusionMedia".equals(type)) {
            return FusionMediaFragment.class;
        } else if ("radio".equals(type)) {
            return QXRadioFragment.class;
        } else if ("paper".equals(type)) {
            return JJXQPaperFragment.class;
        }
        return HomeFragment.class;
    }
}
