/*
 * Wraps a search reply: Gson fills meta from the "meta" object and turns the "data" array into a
 * SearchResult list. Either stays null when its key is absent, so check both before reading
 * results.
 */
package com.dalletix.model.productsearchresponse;

import com.dalletix.model.MetaDataResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("meta")
    @Expose
    private MetaDataResult meta;
    @SerializedName("data")
    @Expose
    private List<SearchResult> data = null;

    public MetaDataResult getMeta() {
        return meta;
    }

    public void setMeta(MetaDataResult meta) {
        this.meta = meta;
    }

    public List<SearchResult> getData() {
        return data;
    }

    public void setData(List<SearchResult> data) {
        this.data = data;
    }

}
