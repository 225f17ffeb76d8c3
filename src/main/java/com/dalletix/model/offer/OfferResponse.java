/*
 * Offer reply in which Gson reads "meta" into a MetaDataResponse and the "data" array into a list
 * of offer results. Both fields start null and stay null until Gson finds their keys or a setter
 * assigns them.
 */
package com.dalletix.model.offer;

import com.dalletix.model.MetaDataResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferResponse {

    @SerializedName("meta")
    @Expose
    private MetaDataResponse meta;
    @SerializedName("data")
    @Expose
    private List<OfferMetaResult> data;

    public MetaDataResponse getMeta() {
        return meta;
    }

    public void setMeta(MetaDataResponse meta) {
        this.meta = meta;
    }

    public List<OfferMetaResult> getData() {
        return data;
    }

    public void setData(List<OfferMetaResult> data) {
        this.data = data;
    }

}
