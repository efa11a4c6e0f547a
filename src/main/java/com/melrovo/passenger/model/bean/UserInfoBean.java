/*
 * Mutable holder of the session user. ApiService.login and quickLogin return it, and the public
 * no-arg constructor and setters let the app rebuild or update it field by field. Most ApiService
 * calls ask for its userId and token, under names such as userId, uid, token or apptoken.
 */
package com.melrovo.passenger.model.bean;

/**
 * The logged-in user, as the login answers it and as it is stored on the device.
 */
public class UserInfoBean {
    private String userId;
    /**
     * Many ApiService calls send this as token or apptoken. toString includes it with the other
     * five fields, so printing the object prints the token too.
     */
    private String token;
    private String userName;
    private String trueName;
    private String mobile;
    private String photo;

    public UserInfoBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", userName='" + userName + '\'' +
                ", trueName='" + trueName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }
}
