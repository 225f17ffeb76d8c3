/*
 * Holds a parsed login reply. Gson fills meta from the JSON key "meta" and data from "data", and
 * either one stays null when its key is absent from the reply.
 */
package com.dalletix.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("meta")
    @Expose
    private LoginMeta meta;
    @SerializedName("data")
    @Expose
    private LoginResultData data;

    public LoginMeta getMeta() {
        return meta;
    }

    public void setMeta(LoginMeta meta) {
        this.meta = meta;
    }

    public LoginResultData getData() {
        return data;
    }

    public void setData(LoginResultData data) {
        this.data = data;
    }

}
