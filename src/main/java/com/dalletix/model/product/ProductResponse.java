/*
 * Gson model for a product list response: a "meta" object and a "data" array of ProductResult
 * items, read and replaced through plain accessors.
 */
package com.dalletix.model.product;

import com.dalletix.model.MetaDataResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponse {

    /**
     * Typed as the shared MetaDataResult from com.dalletix.model rather than a meta class in this
     * package.
     */
    @SerializedName("meta")
    @Expose
    private MetaDataResult meta;
    /**
     * Null when "data" is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<ProductResult> data = null;

    public MetaDataResult getMeta() {
        return meta;
    }

    public void setMeta(MetaDataResult meta) {
        this.meta = meta;
    }

    public List<ProductResult> getData() {
        return data;
    }

    public void setData(List<ProductResult> data) {
        this.data = data;
    }

}
