/*
 * Gson model pairing a SubCategoryMeta "meta" object with a "data" array of CategoryResult items,
 * through plain accessors.
 */
package com.dalletix.model.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorySubCategoryResponse {

    @SerializedName("meta")
    @Expose
    private SubCategoryMeta meta;
    /**
     * Null when "data" is absent, so callers check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<CategoryResult> data = null;

    public SubCategoryMeta getMeta() {
        return meta;
    }

    public void setMeta(SubCategoryMeta meta) {
        this.meta = meta;
    }

    public List<CategoryResult> getData() {
        return data;
    }

    public void setData(List<CategoryResult> data) {
        this.data = data;
    }

}
