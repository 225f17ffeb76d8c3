/*
 * Receives only the "meta" key of a JSON response, as AddToCartMeta; Gson skips any other keys in
 * the JSON.
 */
package com.dalletix.model.addtocartresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddToCartResponse {
    @Expose
    @SerializedName("meta")
    private AddToCartMeta meta;

    public AddToCartMeta getMeta() {
        return meta;
    }

    public void setMeta(AddToCartMeta meta) {
        this.meta = meta;
    }
}
