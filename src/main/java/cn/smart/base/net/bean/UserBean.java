/*
 * Has getters only, with no setters or constructor arguments, so the fields keep their defaults
 * (null, 0, false) unless written reflectively, as JSON parsers like Gson do.
 */
package cn.smart.base.net.bean;

/**
 * The logged-in user (user/info).
 */
public class UserBean {
    private String mobile;
    private String nickname;
    private String profilePhoto;
    private long createTime;
    private boolean firstPay;

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isFirstPay() {
        return firstPay;
    }
}
