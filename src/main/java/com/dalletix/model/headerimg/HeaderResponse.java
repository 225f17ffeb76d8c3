/*
 * Header-image reply in which "data" is a single result object, not a list, alongside a meta
 * result. Gson sets both fields, and they are exposed through plain accessors.
 */
package com.dalletix.model.headerimg;

import com.dalletix.model.MetaDataResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeaderResponse {

    @SerializedName("meta")
    @Expose
    private MetaDataResult meta;
    @SerializedName("data")
    @Expose
    private HeaderResult data;

    public MetaDataResult getMeta() {
        return meta;
    }

    public void setMeta(MetaDataResult meta) {
        this.meta = meta;
    }

    public HeaderResult getData() {
        return data;
    }

    public void setData(HeaderResult data) {
        this.data = data;
    }

}
