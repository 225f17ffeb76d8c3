/*
 * Cart reply: a MetaDat status and message, plus the list of CartResult entries under "data".
 */
package com.dalletix.model.cartresponse;

import com.dalletix.model.forgotpassword.MetaDat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartReposne {

    @SerializedName("meta")
    @Expose
    private MetaDat meta;
    /**
     * Null when the key is missing, so any caller iterating it must check for null first.
     */
    @SerializedName("data")
    @Expose
    private List<CartResult> data = null;

    public MetaDat getMeta() {
        return meta;
    }

    public void setMeta(MetaDat meta) {
        this.meta = meta;
    }

    public List<CartResult> getData() {
        return data;
    }

    public void setData(List<CartResult> data) {
        this.data = data;
    }

}
