/*
 * Drives the main activity's tab bar to check the media section: the inner switch between the
 * daily paper and the channel list, and the paper page's share dialog and offline behaviour.
 * openTab starts MainActivity, waits for its four tabs, clicks one and returns the fragment tagged
 * main_tab_<index>; the radio tests reuse it. share opens the dialog from the paper page and taps
 * one of its three buttons. Share targets must be registered with the shadow package manager
 * before the paper tab opens, and the offline test puts the saved NetworkInfo back at its end.
 */
package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.BuildConfig;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FusionMediaFragmentTest extends AppTestBase {
    /**
     * Flattened component names of the three share targets, in the order of the dialog's buttons;
     * the third uses a relative class name, so only its package is compared after sharing.
     */
    static final String[] APPS = {"com.tencent.mm/com.tencent.mm.ui.tools.ShareImgUI",
            "com.tencent.mm/com.tencent.mm.ui.tools.ShareToTimeLineUI", "com.sina.weibo/.Share"};

    /** 打开主栏目 index，返回当前的栏目页 */
    static Fragment openTab(int index) {
        MainActivity a = start(MainActivity.class, null);
        LinearLayout tabs = a.findViewById(R.id.ll_main_tabs);
        // Clicking before the bar is filled would hit a missing child, so the wait requires all
        // four tabs.
        waitFor("main tabs", () -> tabs.getChildCount() == 4);
        tabs.getChildAt(index).performClick();
        idle();
        // The lookup depends on the activity tagging its tab fragments main_tab_<index>; any other
        // tag gives null.
        return a.getSupportFragmentManager().findFragmentByTag("main_tab_" + index);
    }

    @Test
    public void subTabsSwapThePaperAndTheChannelListKeepingEach() {
        FusionMediaFragment media = (FusionMediaFragment) openTab(1);
        TextView paperTab = media.getView().findViewById(R.id.tab_tjrb);
        TextView radioTab = media.getView().findViewById(R.id.tab_radio);
        assertEquals("天津日报", paperTab.getText().toString());
        assertEquals("广播", radioTab.getText().toString());
        FragmentManager fm = media.getChildFragmentManager();
        Fragment paper = fm.findFragmentByTag("media_tab_0");
        // Sub-tab 0 starts visible, and its fragment is kept under the tag media_tab_0.
        assertTrue(paper instanceof TianjinDailyFragment && paper.isVisible());

        radioTab.performClick();
        idle();
        Fragment list = fm.findFragmentByTag("media_tab_1");
        // Switching detaches the paper fragment rather than removing it, so the same instance can
        // come back.
        assertTrue(list.isVisible() && paper.isDetached() && radioTab.isSelected());

        paperTab.performClick();
        idle();
        // assertSame proves the paper fragment was reattached, not rebuilt, when sub-tab 0 is
        // chosen again.
        assertSame(paper, fm.findFragmentByTag("media_tab_0"));
        assertTrue(paper.isVisible() && list.isDetached());
    }

    @Test
    public void paperSharesTitleAndAddressToEachApp() throws Exception {
        // Without an activity that answers ACTION_SEND text/plain for each target, sharing fails,
        // as shareToAMissingAppToastsTheFailure shows.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String app : APPS) {
            ComponentName c = ComponentName.unflattenFromString(app);
            pm.addActivityIfNotPresent(c);
            pm.addIntentFilterForActivity(c, filter);
        }
        PaperFragment paper = (PaperFragment) openTab(3);
        // With a network, the paper page loads the address configured in the build.
        assertEquals(BuildConfig.QX_PAPER_URL, shadowOf(paper.webView).getLastLoadedUrl());
        for (int i = 0; i < 3; i++) {
            share(paper, i);
            Intent sent = shadowOf(paper.getActivity()).getNextStartedActivity();
            // For i = 0 and 1 the intent names an exact component; for i = 2 it carries only a
            // package, so getPackage is compared instead.
            assertEquals(i < 2 ? APPS[i] : "com.sina.weibo",
                    i < 2 ? sent.getComponent().flattenToString() : sent.getPackage());
            // Every target gets the same text: the paper's title, a newline, then its address.
            assertEquals("西青电子报\n" + BuildConfig.QX_PAPER_URL, sent.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareToAMissingAppToastsTheFailure() {
        PaperFragment paper = (PaperFragment) openTab(3);
        share(paper, 0);
        // No share target is registered in this test, so nothing starts and the network-share
        // failure toast appears instead.
        assertNull(shadowOf(paper.getActivity()).getNextStartedActivity());
        assertEquals(paper.getString(R.string.toast_bad_network_share), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlinePaperLoadsNothingAndOffersNoShare() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the page treat itself as offline; the saved info is put back
        // at the end so later tests run online.
        shadowOf(cm).setActiveNetworkInfo(null);
        PaperFragment paper = (PaperFragment) openTab(3);
        // Offline, the web view is never asked to load anything.
        assertNull(shadowOf(paper.webView).getLastLoadedUrl());
        paper.getView().findViewById(R.id.iv_share_paper).performClick();
        idle();
        // No dialog is shown, so the share button does nothing offline.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(cm).setActiveNetworkInfo(online);
    }

    /** 点分享，再点对话框里第 i 个按钮（微信、朋友圈、微博） */
    static void share(PaperFragment paper, int i) {
        paper.getView().findViewById(R.id.iv_share_paper).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content root holds one row whose three children are the share buttons, in
        // the order of APPS.
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, row.getChildCount());
        row.getChildAt(i).performClick();
        idle();
        // Both the success test and the failure test need the dialog closed after any button is
        // pressed.
        assertFalse(dialog.isShowing());
    }
}
