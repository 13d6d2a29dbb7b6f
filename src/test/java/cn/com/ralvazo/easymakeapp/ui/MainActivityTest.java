/*
 * Exercises MainActivity in three tests: the four main tabs and switching between them, tabs that
 * load after the screen has opened, and the update check's toast. Each test waits on the main
 * looper for a condition, except where a toast has to be shown absent, which needs a fixed pause.
 */
package cn.com.ralvazo.easymakeapp.ui;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvazo.appmodel.maintab.MainTabsModel;
import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.fusion_media.FusionMediaFragment;
import cn.com.ralvazo.easymakeapp.ui.home.HomeFragment;
import cn.com.ralvazo.stub.AppRoutes;

import cn.com.ralvazo.easymakeapp.update.AppUpdateKits;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startShowsTheFourMainTabsAndSwitchesBetweenThem() {
        MainActivity activity = start(MainActivity.class, null);
        LinearLayout tabs = activity.findViewById(R.id.ll_main_tabs);
        waitFor("the main tabs", () -> tabs.getChildCount() == 4);
        String[] names = {"首页", "融媒", "西青之声", "电子报"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Tab 0's fragment is shown first; current returns the first visible fragment in the
        // manager.
        assertTrue(current(activity) instanceof HomeFragment);

        // idle runs what the click posted to the main looper before the fragment and the selection
        // state are checked.
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(current(activity) instanceof FusionMediaFragment);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        // start-up registered the device for push with the server
        waitFor("push registration", () -> !AppRoutes.PUSH_DEVICES.isEmpty());
    }

    @Test
    public void tabsLoadedAfterTheScreenOpensReachItsListenerOnTheMainThread() throws Exception {
        boolean[] startUpDone = {false}; // start-up's steps run before this on the same serial executor
        // An empty task on AsyncTask's serial executor finishes only after every task queued
        // before it, so waiting for this task waits out the earlier start-up steps.
        new AsyncTask<Void, Void, Void>() {
            @Override protected Void doInBackground(Void... params) {
                startUpDone[0] = true;
                return null;
            }
        }.execute();
        waitFor("start-up's background steps", () -> startUpDone[0]);
        // The private field name must match the one in MainTabsModel; if it is renamed, this test
        // fails with NoSuchFieldException.
        Field instance = MainTabsModel.class.getDeclaredField("static_instance");
        instance.setAccessible(true);
        instance.set(null, null); // a fresh model, so the asset loads while the screen listens
        MainActivity activity = start(MainActivity.class, null);
        LinearLayout tabs = activity.findViewById(R.id.ll_main_tabs);
        // Having no tabs here shows the screen opened before the fresh model loaded any.
        assertEquals(0, tabs.getChildCount());
        MainTabsModel.get().initTab(activity);
        waitFor("the main tabs", () -> tabs.getChildCount() == 4);
    }

    @Test
    public void theUserIsToldOfANewVersionOnlyWhenItIsNewer() throws Exception {
        AppRoutes.VERSION.addProperty("versionCode", 2);
        AppRoutes.VERSION.addProperty("versionName", "1.1.0");
        // The finally block restores version 1 and 1.0.0 even if the wait times out, so later
        // tests see the default version.
        try {
            AppUpdateKits.checkAppVersion();
            waitFor("the new version toast", () -> "发现新版本 1.1.0".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppRoutes.VERSION.addProperty("versionCode", 1);
            AppRoutes.VERSION.addProperty("versionName", "1.0.0");
        }
        // reset clears the earlier toast, so the null check below sees only what the second call
        // shows.
        ShadowToast.reset();
        AppUpdateKits.checkAppVersion();
        // Absence cannot be waited for, so the test pauses a fixed 500 ms and then idles once to
        // run any toast that was posted.
        Thread.sleep(500);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static Fragment current(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
