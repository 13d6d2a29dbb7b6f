package cn.com.ralvazo.easymakeapp.ui.mine;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import cn.com.ralvazo.appmodel.user.UIUserChangeListener;
import cn.com.ralvazo.appmodel.user.UserModel;
import cn.com.ralvazo.appmodel.user.bean.UIUser;
import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.stub.UserRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineActivityTest extends AppTestBase {
    private MineActivity open() {
        signOut();
        Application app = RuntimeEnvironment.getApplication();
        MineActivity.start(app);
        return start(MineActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signInWithPhoneShowsTheUserAndSignOutReturnsToThePhoneBox() {
        List<UIUser> heard = new ArrayList<>();
        UIUserChangeListener listener = new UIUserChangeListener() {
            @Override public void onUserChange(UIUser user) { heard.add(user); }
            @Override public void onUserRefresh(UIUser user) { }
        };
        MineActivity activity = open();
        UserModel.get().registerUserChangeCallback(listener);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13812345678");
        activity.findViewById(R.id.tv_login).performClick();
        idle();
        waitFor("the user", () -> activity.mLlUser.getVisibility() == View.VISIBLE);
        assertEquals("读者5678", activity.mTvName.getText().toString());
        assertEquals(View.GONE, activity.mLlLogin.getVisibility());
        UIUser user = heard.get(0);
        assertEquals("13812345678", user.getPhone());
        assertEquals("13812345678", UserRoutes.userOf(user.getToken()).get("phone").getAsString());

        activity.findViewById(R.id.tv_logout).performClick();
        idle();
        UserModel.get().unregisterUserChangeCallback(listener);
        assertNull(heard.get(1));
        assertNull(UserModel.get().getUser());
        assertEquals(View.VISIBLE, activity.mLlLogin.getVisibility());
        assertEquals(View.GONE, activity.mLlUser.getVisibility());
    }

    @Test
    public void emptyPhoneIsRefusedWithAHint() {
        MineActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("  ");
        activity.findViewById(R.id.tv_login).performClick();
        idle();
        assertEquals(activity.getString(R.string.mine_phone_hint), ShadowToast.getTextOfLatestToast());
        assertNull(UserModel.get().getUser());
    }
}
