/*
 * Wishlist reply that Gson maps into a meta object and a list of wishlist results. The getters
 * return the stored references directly, so changes to the list are seen by every holder.
 */
package com.dalletix.model.getwishlistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWishlistResponse {

    @SerializedName("meta")
    @Expose
    private GetWishlistMeta meta;
    @SerializedName("data")
    @Expose
    private List<GetWishlistResult> data = null;

    public GetWishlistMeta getMeta() {
        return meta;
    }

    public void setMeta(GetWishlistMeta meta) {
        this.meta = meta;
    }

    public List<GetWishlistResult> getData() {
        return data;
    }

    public void setData(List<GetWishlistResult> data) {
        this.data = data;
    }

}
