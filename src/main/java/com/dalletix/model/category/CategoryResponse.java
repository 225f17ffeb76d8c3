/*
 * Holds a parsed category reply as Gson maps it. The "meta" object and the "data" array each have
 * a plain getter and setter.
 */
package com.dalletix.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName("meta")
    @Expose
    private CategoryMeta meta;
    @SerializedName("data")
    @Expose
    private List<CategoryResult> data = null;

    public CategoryMeta getMeta() {
        return meta;
    }

    public void setMeta(CategoryMeta meta) {
        this.meta = meta;
    }

    public List<CategoryResult> getData() {
        return data;
    }

    public void setData(List<CategoryResult> data) {
        this.data = data;
    }

}
