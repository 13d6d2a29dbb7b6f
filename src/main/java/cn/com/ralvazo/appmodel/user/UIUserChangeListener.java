package cn.com.ralvazo.appmodel.user;

import cn.com.ralvazo.appmodel.user.bean.UIUser;

/**
 * 用户变化监听：登录/退出时 onUserChange（退出时 user 为 null），资料刷新时 onUserRefresh
 */
public interface UIUserChangeListener {
    void onUserChange(UIUser user);

    void onUserRefresh(UIUser user);
}
