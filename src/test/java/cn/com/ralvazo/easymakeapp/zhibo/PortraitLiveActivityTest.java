/*
 * Tests the portrait live room: chat listing, sending and replying, sign-in gating, the send bar
 * driven by the keyboard, and hiding the keyboard on touches outside the chat. open starts room2
 * through LandscapeLiveActivityTest.open and waits until the chat has items. Keyboard changes are
 * imitated by resizing the default display by 600 pixels and dispatching a global layout.
 * LiveRoutes.replyIdOf tells which message, if any, a sent text was stored as replying to.
 */
package cn.com.ralvazo.easymakeapp.zhibo;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.mine.MineActivity;
import cn.com.ralvazo.easymakelibrary.bean.live.LiveMessage;
import cn.com.ralvazo.stub.LiveRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import static cn.com.ralvazo.easymakeapp.zhibo.LandscapeLiveActivityTest.news;
import static cn.com.ralvazo.easymakeapp.zhibo.LandscapeLiveActivityTest.phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PortraitLiveActivityTest extends AppTestBase {
    private static PortraitLiveActivity open() {
        PortraitLiveActivity a = LandscapeLiveActivityTest.open(PortraitLiveActivity.class, news("room2"));
        waitFor("the chat", () -> a.mLvChat.getCount() > 0);
        return a;
    }

    private static void click(PortraitLiveActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static LiveMessage first(PortraitLiveActivity a) {
        // Position 0 is the oldest listed message; last reads position count minus 1, the newest.
        return (LiveMessage) a.mLvChat.getItemAtPosition(0);
    }

    private static void send(PortraitLiveActivity a, String text) {
        // Opening the chat bar must show the bottom bar before the text is typed and sent.
        click(a, R.id.iv_chat);
        assertEquals(View.VISIBLE, a.mLineBarBottom.getVisibility());
        a.mHsifetSendMessage.setText(text);
        click(a, R.id.btn_send);
        waitFor("the message", () -> text.equals(last(a).getContent()));
    }

    private static String started(PortraitLiveActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static LiveMessage last(PortraitLiveActivity a) {
        return (LiveMessage) a.mLvChat.getItemAtPosition(a.mLvChat.getCount() - 1);
    }

    private static void keyboard(PortraitLiveActivity a, boolean shown) {
        // Shrinks the display height by 600 when shown and grows it by 600 when hidden, so calls
        // must pair up to restore the size.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(ShadowDisplay.getDefaultDisplay().getHeight() + (shown ? -600 : 600));
        a.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Test
    public void portraitRoomListsSendsAndReplies() {
        signOut();
        PortraitLiveActivity a = open();
        assertEquals("夜猫子", first(a).getUserName());
        // Signed out, the chat icon opens MineActivity instead of the send bar.
        click(a, R.id.iv_chat);
        assertEquals(MineActivity.class.getName(), started(a));
        signIn(phone());
        // Now signed in, an empty send is refused with a toast.
        click(a, R.id.btn_send);
        assertEquals(a.getString(R.string.live_empty_message), ShadowToast.getTextOfLatestToast());
        // Clicking a message opens a reply dialog whose EditText hint is 回复 plus the author's
        // name.
        shadowOf(a.mLvChat).performItemClick(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("回复 夜猫子", ((EditText) shadowOf(dialog).getView()).getHint().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // refused: empty
        String text = "人真多" + System.nanoTime();
        send(a, text);
        // A plain send is stored without a reply id.
        assertNull(LiveRoutes.replyIdOf("room2", text));
        // After sending, the bar hides again and the soft keyboard is not shown.
        assertEquals(View.INVISIBLE, a.mLineBarBottom.getVisibility());
        assertFalse(shadowOf(imm()).isSoftInputVisible());
        shadowOf(a.mLvChat).performItemClick(0);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        String reply = "@" + text;
        input.setText(reply);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the reply", () -> reply.equals(last(a).getContent()));
        // The reply is stored against the first message's content id, and the pending reply is
        // cleared once it has been sent.
        assertEquals(first(a).getContentId(), LiveRoutes.replyIdOf("room2", reply));
        assertNull(a.replyMessage);
    }

    @Test
    public void keyboardTogglesTheSendBarAndDropsTheReply() {
        signIn(phone());
        PortraitLiveActivity a = open();
        // Sets a pending reply directly, to check that hiding the keyboard drops it.
        a.replyMessage = first(a);
        keyboard(a, true);
        assertEquals(View.VISIBLE, a.mLineBarBottom.getVisibility());
        // While the keyboard is up, the send bar takes the place of the gift area.
        assertEquals(View.INVISIBLE, a.mRelaGift.getVisibility());
        keyboard(a, false);
        assertEquals(View.INVISIBLE, a.mLineBarBottom.getVisibility());
        assertNull(a.replyMessage);
        signOut();
        // Signed out, opening the keyboard keeps the bar hidden and starts MineActivity instead.
        keyboard(a, true);
        assertEquals(View.INVISIBLE, a.mLineBarBottom.getVisibility());
        assertEquals(MineActivity.class.getName(), started(a));
        // Restores the display height changed above.
        keyboard(a, false);
    }

    @Test
    public void touchOutsideTheChatHidesTheKeyboard() {
        PortraitLiveActivity a = open();
        imm().showSoftInput(a.mHsifetSendMessage, 0);
        int[] at = new int[2];
        a.mRelaChat.getLocationOnScreen(at);
        // A touch 5 px inside the top-left of mRelaChat keeps the keyboard; one 5 px above its top
        // edge hides it.
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        assertTrue(shadowOf(imm()).isSoftInputVisible());
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] - 5, 0));
        assertFalse(shadowOf(imm()).isSoftInputVisible());
    }
}
