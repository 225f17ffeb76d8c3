/*
 * Reply to a forgot-password request that carries only a "meta" object, which stays null if that
 * key is missing.
 */
package com.dalletix.model.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotpasswordResponse {

    @SerializedName("meta")
    @Expose
    private MetaDat meta;

    public MetaDat getMeta() {
        return meta;
    }

    public void setMeta(MetaDat meta) {
        this.meta = meta;
    }

}
