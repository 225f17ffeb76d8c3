/*
 * Request body for resetting a password: login id, new password and the one-time code.
 */
package com.dalletix.model.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordPsot {

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;
    /**
     * A primitive int, so it is always written, as 0 when never set. A code with a leading zero,
     * such as 0123, goes out as 123.
     */
    @SerializedName("otp")
    @Expose
    private int otp;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public int getOtp() {
        return otp;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }

}
