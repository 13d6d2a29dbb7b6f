/*
 * Serializable user record; getToken supplies the value that UserModel passes to ENHttp.setToken
 * after login.
 */
package cn.com.ralvazo.appmodel.user.bean;

import java.io.Serializable;

/**
 * 登录用户，由账号服务返回
 */
public class UIUser implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * The credential that is attached to requests once this user becomes the current user.
     */
    private String token;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }
}
