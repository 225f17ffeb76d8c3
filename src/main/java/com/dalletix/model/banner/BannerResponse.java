/*
 * Top level of the banner reply: a meta object with the status, plus a list of BannerResult
 * entries.
 */
package com.dalletix.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {

    @SerializedName("meta")
    @Expose
    private BannerMeta meta;
    /**
     * Null if the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<BannerResult> data = null;

    public BannerMeta getMeta() {
        return meta;
    }

    public void setMeta(BannerMeta meta) {
        this.meta = meta;
    }

    public List<BannerResult> getData() {
        return data;
    }

    public void setData(List<BannerResult> data) {
        this.data = data;
    }

}
