/*
 * Builds a two-tab media screen: each tab view in the layout is labelled from the page item's
 * children, and tapping a tab swaps the child fragment shown in the content frame. setupLayout
 * must run before the other methods, because it loads the children and the tab views that
 * createFragment and swapTab read. swapTab marks the chosen tab selected and finds or creates a
 * child fragment tagged "media_tab_" plus the position. It attaches that fragment, detaches the
 * other tab fragments and commits the transaction at once. createFragment(int) makes position 0 a
 * TianjinDailyFragment, and any other position a channel fragment built from that child's id, name
 * and type.
 */
package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.com.ralvazo.appmodel.maintab.UITab;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseFragment;
import cn.com.ralvazo.easymakeapp.ui.MainTabFragment;
import cn.com.ralvazo.easymakeapp.ui.home.HomePageFragment;
import cn.com.ralvazo.easymakelibrary.bean.news.Category;
import cn.com.ralvazo.ec3model.channel.bean.EC3Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * 融媒
 */
public class FusionMediaFragment extends MainTabFragment
{
    /**
     * Layout ids of the tab views; the array's length caps how many tabs exist, whatever the
     * number of children.
     */
    int[] ids = {R.id.tab_tjrb, R.id.tab_radio};
    TextView[] mTabs;

    List<Class<? extends MainTabFragment>> fmList;

    public FusionMediaFragment()
    {
        fmList = new ArrayList<>();
        fmList.add(TianjinDailyFragment.class);
        fmList.add(JJXQPaperFragment.class);
        fmList.add(QXTvFragment.class);
        fmList.add(QXRadioFragment.class);
        // Starts empty; setupLayout replaces it with the page item's children.
        children = new ArrayList<>();
    }

    /**
     * Only the type "mediaTianjinPaper" maps to a class; every other type gives null, which
     * createFragment(UITab) treats as a channel tab.
     */
    static Class<? extends MainTabFragment> getFragmentClass(String tabType)
    {
        Class<? extends MainTabFragment> clazz = null;
        switch (tabType)
        {
            case "mediaTianjinPaper":
                clazz = TianjinDailyFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected int contentViewId()
    {
        return R.layout.fragment_fusion_media;
    }

    List<UITab> children;

    @Override
    protected void setupLayout(View view, Bundle savedInstanceState)
    {
        children = getPageItem().getChildren();

        mTabs = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            mTabs[i] = view.findViewById(ids[i]);
            // Tabs beyond the child count keep their layout text and get no listener; with one
            // child, for example, tab 1 does nothing when tapped.
            if (i < children.size())
            {
                mTabs[i].setText(children.get(i).getName());
                // The index stored as the tag lets the listener know which tab was tapped.
                mTabs[i].setTag(i);
                mTabs[i].setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        int index = (int) view.getTag();
                        swapTab(index);
                    }
                });
            }
        }

        swapTab(0);
    }

    /**
     * Precondition: position must be less than children.size(), since the child is fetched before
     * the branch even for position 0, which does not use it.
     */
    public Fragment createFragment(int position)
    {
        UITab child = children.get(position);
        Fragment f;
        if (position == 0)
        {
            f = BaseFragment.newInstance(TianjinDailyFragment.class, String.valueOf(position));
        } else if (position == 1)
        {
            f = HomePageFragment.createFragment(new EC3Channel(Category.createWithTab(child.getId(), child.getName(), child.getType())));
        } else
        {
            f = HomePageFragment.createFragment(new EC3Channel(Category.createWithTab(child.getId(), child.getName(), child.getType())));
        }
        return f;
    }

    /**
     * Chooses by the child's type: a mapped class is created through MainTabFragment.newInstance
     * with the whole tab, and an unmapped one becomes a channel fragment.
     */
    public Fragment createFragment(UITab child)
    {
        Class<? extends MainTabFragment> fragmentClass = getFragmentClass(child.getType());
        Fragment f;
        if (fragmentClass == null)
        {
            f = HomePageFragment.createFragment(new EC3Channel(Category.createWithTab(child.getId(), child.getName(), child.getType())));
        } else
        {
            f = MainTabFragment.newInstance(fragmentClass, child);
        }
        return f;
    }

    public void swapTab(int position)
    {
        // Positions outside the tab ids, such as -1 or 2, are ignored.
        if (position < 0 || position >= ids.length)
            return;

        for (int i = 0; i < mTabs.length; i++)
        {
            mTabs[i].setSelected(position == i);
        }

        // A tag keyed by position lets a later swap back to this tab find the same fragment
        // instead of creating a new one.
        String tag = "media_tab_" + position;
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fs = fm.getFragments();
        Fragment f = fm.findFragmentByTag(tag);
        FragmentTransaction t = fm.beginTransaction();
        // A new fragment is added to the content frame; a known one is reattached, which rebuilds
        // its view while the instance stays in the manager.
        if (f == null)
        {
            f = createFragment(position);
            if (f == null)
                return;
            t.add(R.id.fl_content, f, tag);
        } else
        {
            t.attach(f);
        }
        // Only fragments tagged with the tab prefix are detached, so other child fragments are
        // left alone.
        if (fs != null && !fs.isEmpty())
        {
            for (Fragment fragment : fs)
            {
                if (fragment != null && fragment != f && fragment.getTag() != null && fragment.getTag().startsWith("media_tab_"))
                {
                    t.detach(fragment);
                }
            }
        }
        t.commit();
        // Runs the commit now, so the chosen fragment is in place when swapTab returns.
        fm.executePendingTransactions();
    }
}
