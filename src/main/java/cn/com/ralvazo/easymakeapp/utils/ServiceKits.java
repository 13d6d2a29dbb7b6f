/*
 * Routes a user into the volunteer area. Without a logged-in user it opens the mine screen and
 * stops. Otherwise it shows a blocking progress dialog and asks EMVolunteer for the user's
 * volunteer record. The reply dismisses the dialog and then opens one of three things: the
 * volunteer home, the registration screen, or an error toast. The caller's activity is finished
 * afterwards only when closeActivity is true and no error was shown.
 */
package cn.com.ralvazo.easymakeapp.utils;

import android.app.Activity;

import cn.com.ralvazo.appmodel.user.UserModel;
import cn.com.ralvazo.appmodel.user.bean.UIUser;
import cn.com.ralvazo.easymakeapp.ui.mine.MineActivity;
import cn.com.ralvazo.easymakeapp.ui.volunteer.RegistVolunteerActivity;
import cn.com.ralvazo.easymakeapp.ui.volunteer.VolunteerHomeActivity;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.protocol.volunteer.UserVolunteerResponse;

/**
 * 服务入口
 */
public class ServiceKits {
    /**
     * 查询登录用户的志愿者资料：还未注册的进入注册志愿者，已注册的进入义工中心；未登录的先登录
     *
     * @param closeActivity 进入后关闭 activity
     */
    public static void checkVolunteer(final Activity activity, final boolean closeActivity) {
        final UIUser user = UserModel.get().getUser();
        if (user == null) {
            MineActivity.start(activity);
            return;
        }
        // DialogKits keeps one instance per activity, so the dismissProgress call in the callback
        // reaches this same dialog.
        DialogKits.get(activity).showProgressDialog(null);
        EMVolunteer.loadUserVolunteer(new Callback<UserVolunteerResponse.UserVolunteerResult>() {
            @Override
            public void onComplete(UserVolunteerResponse.UserVolunteerResult data, IError error) {
                DialogKits.get(activity).dismissProgress();
                // The progress dialog is dismissed first, but a finishing activity starts no new
                // screen.
                if (activity.isFinishing()) {
                    return;
                }
                if (error == null) {
                    VolunteerHomeActivity.startMe(activity);
                } else if (error.errorCode() == EMVolunteer.CODE_NOT_VOLUNTEER) {
                    RegistVolunteerActivity.startMe(activity, user.getPhone(), false);
                } else {
                    ErrorKits.showError(activity, error);
                    // Returns before the finish step, so after an error the user stays on the
                    // current screen even when closeActivity is true.
                    return;
                }
                if (closeActivity) {
                    activity.finish();
                }
            }
        });
    }
}
