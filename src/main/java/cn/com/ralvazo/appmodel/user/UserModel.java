/*
 * Singleton holding the logged-in user. login posts the phone number to the user-center host; when
 * data comes back, changeUser stores the user, sets the request token on ENHttp and notifies each
 * registered listener. logout runs the same path with null. Each listener is kept only once.
 */
package cn.com.ralvazo.appmodel.user;

import cn.com.ralvazo.appmodel.user.bean.UIUser;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.tools.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 当前用户：登录、退出，并通知用户变化
 */
public class UserModel {
    private static final UserModel instance = new UserModel();

    private final List<UIUserChangeListener> listeners = new ArrayList<>();
    private UIUser user;

    public static UserModel get() {
        return instance;
    }

    /** 未登录时为 null */
    public UIUser getUser() {
        return user;
    }

    /** 手机号登录；成功后请求带上用户令牌，并通知监听者。callback 可为 null */
    public ENCancelable login(String phone, final Callback<UIUser> callback) {
        return ENHttp.post(Config.curConfig().getUserCenterHost(), "/user/login", "2",
                Collections.singletonMap("phone", phone), UIUser.class, new Callback<UIUser>() {
                    @Override public void onComplete(UIUser data, IError error) {
                        // The user changes whenever data is non-null. The caller's callback runs
                        // afterwards, so it already sees the new user through getUser.
                        if (data != null) {
                            changeUser(data);
                        }
                        if (callback != null) {
                            callback.onComplete(data, error);
                        }
                    }
                });
    }

    public void logout() {
        changeUser(null);
    }

    private void changeUser(UIUser newUser) {
        // Stored before the listeners run, so a listener that calls getUser sees the new value.
        user = newUser;
        // The token is cleared on logout, so later requests are sent without it.
        ENHttp.setToken(newUser == null ? null : newUser.getToken());
        // 复制一份，监听者可在回调中注销自己
        for (UIUserChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUserChange(newUser);
        }
    }

    public void registerUserChangeCallback(UIUserChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterUserChangeCallback(UIUserChangeListener listener) {
        listeners.remove(listener);
    }
}
