/*
 * Cancel-order reply that carries only a meta object, reusing MetaDat from the forgot-password
 * package.
 */
package com.dalletix.model.cancelOrderresponse;

import com.dalletix.model.forgotpassword.MetaDat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelOrderRes {

    /**
     * Gson ignores any other keys in the reply.
     */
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
