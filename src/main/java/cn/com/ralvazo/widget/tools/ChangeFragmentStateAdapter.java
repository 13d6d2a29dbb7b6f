/*
 * Keeps one fragment visible in a container by hiding the last one shown and then showing or
 * adding the requested one, all in a single synchronous transaction. Fragments are found again by
 * tag, so a later call with the same tag and index reuses the existing fragment and ignores the
 * new class, instance or args. current records only the fragment this adapter last showed,
 * whichever container that was in.
 */
package cn.com.ralvazo.widget.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 在一个容器中切换 Fragment：已添加的只显示，其余的隐藏保留。
 * Fragment 的 tag 为给定的 tag（为 null 时取类名）加上 index。
 */
public class ChangeFragmentStateAdapter {
    private Fragment current;

    public Fragment changeFragment(int index, int containerId, Class<? extends Fragment> cls,
                                   FragmentActivity activity, Bundle args) {
        return changeFragment(index, containerId, cls, activity.getSupportFragmentManager(), null, args);
    }

    public Fragment changeFragment(int index, int containerId, Class<? extends Fragment> cls,
                                   FragmentManager fm, String tag, Bundle args) {
        // For example, tag null, class NewsFragment and index 2 give the tag NewsFragment2.
        String fullTag = (tag == null ? cls.getSimpleName() : tag) + index;
        Fragment fragment = fm.findFragmentByTag(fullTag);
        if (fragment == null) {
            try {
                fragment = cls.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                // Reflection failures are rethrown unchecked, with the cause attached, so callers
                // need no try block.
                throw new IllegalArgumentException(cls + " needs a public no-arg constructor", e);
            }
            fragment.setArguments(args);
        }
        return show(containerId, fragment, fm, fullTag);
    }

    public Fragment changeFragment(int index, int containerId, Fragment instance, FragmentManager fm,
                                   String tag, Bundle args) {
        String fullTag = (tag == null ? instance.getClass().getSimpleName() : tag) + index;
        Fragment fragment = fm.findFragmentByTag(fullTag);
        if (fragment == null) {
            fragment = instance;
            // Unlike the class-based variant, null args leave the instance's existing arguments in
            // place.
            if (args != null) {
                fragment.setArguments(args);
            }
        }
        return show(containerId, fragment, fm, fullTag);
    }

    private Fragment show(int containerId, Fragment fragment, FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        // current is not hidden when it is the requested fragment or is no longer added, for
        // example after being removed elsewhere.
        if (current != null && current != fragment && current.isAdded()) {
            ft.hide(current);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(containerId, fragment, tag);
        }
        ft.commitNowAllowingStateLoss();
        current = fragment;
        return fragment;
    }
}
