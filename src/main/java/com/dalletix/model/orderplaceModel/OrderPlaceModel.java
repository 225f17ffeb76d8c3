/*
 * Wraps an order-placing reply and keeps only its "meta" object as a MetaDataResult. Gson skips
 * any other keys, and meta stays null when absent.
 */
package com.dalletix.model.orderplaceModel;

import com.dalletix.model.MetaDataResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPlaceModel {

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
