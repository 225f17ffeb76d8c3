/*
 * Gson wrapper for a JSON object whose "meta" key holds a MetaDataResult. getMeta returns null if
 * that key is absent.
 */
package com.dalletix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaDataResponse {

    @SerializedName("meta")
    @Expose
    private MetaDataResult meta;

    public MetaDataResult getMeta() {
        return meta;
    }

    public void setMeta(MetaDataResult meta) {
        this.meta = meta;
    }

}
