/*
 * Checks phone sign-in and sign-out on the mine screen, and that a blank phone number is refused
 * with a hint. open signs out first so each test begins with no user; after sign-in the stub user
 * store is asked which phone the saved token belongs to.
 */
package cn.com.ralvazo.easymakeapp.ui.mine;

import android.content.Intent;
import android.view.View;

import cn.com.ralvazo.appmodel.user.UserModel;
import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.stub.UserRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MineActivityTest extends AppTestBase {
    private MineActivity open() {
        signOut();
        return start(MineActivity.class, new Intent());
    }

    @Test
    public void signInWithPhoneShowsTheUserAndSignOutReturnsToThePhoneBox() {
        MineActivity activity = open();
        activity.mEtPhone.setText("13812345678");
        activity.findViewById(R.id.tv_login).performClick();
        idle();
        waitFor("the user", () -> activity.mLlUser.getVisibility() == View.VISIBLE);
        // The shown name ends with the phone's last four digits: 13812345678 gives 读者5678.
        assertEquals("读者5678", activity.mTvName.getText().toString());
        assertEquals(View.GONE, activity.mLlLogin.getVisibility());
        // The token saved in UserModel must map back to the phone that was typed in.
        assertEquals("13812345678", UserRoutes.userOf(UserModel.get().getUser().getToken()).get("phone").getAsString());

        activity.findViewById(R.id.tv_logout).performClick();
        idle();
        assertNull(UserModel.get().getUser());
        assertEquals(View.VISIBLE, activity.mLlLogin.getVisibility());
        assertEquals(View.GONE, activity.mLlUser.getVisibility());
    }

    @Test
    public void emptyPhoneIsRefusedWithAHint() {
        MineActivity activity = open();
        // Whitespace alone counts as empty, so the hint toast appears and no user is saved.
        activity.mEtPhone.setText("  ");
        activity.findViewById(R.id.tv_login).performClick();
        idle();
        assertEquals(activity.getString(R.string.mine_phone_hint), ShadowToast.getTextOfLatestToast());
        assertNull(UserModel.get().getUser());
    }
}
