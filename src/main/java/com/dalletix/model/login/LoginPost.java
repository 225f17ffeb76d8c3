/*
 * Body that SignInActivity sends to sign in. The default Gson that ApiClient installs ignores
 * @Expose, so both fields are always written.
 */
package com.dalletix.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginPost {

    /**
     * SignInActivity sets this from the trimmed login-id field.
     */
    @SerializedName("loginId")
    @Expose
    private String loginId;
    /**
     * Set as typed, spaces kept.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
