/*
 * Carries the four fields a new user submits to sign up: full name, email, mobile and password.
 * Each Gson key matches its Java field name, and ShopTest fills the object through its setters
 * before passing it to createUser.
 */
package com.dalletix.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpPost {

    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("userEmailId")
    @Expose
    private String userEmailId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Holds the password as typed, since SignupResult has no matching field, so the password is
     * only ever sent and never read back from this model.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserEmailId() {
        return userEmailId;
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
