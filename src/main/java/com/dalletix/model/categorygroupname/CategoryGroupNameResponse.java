/*
 * Wraps a category-group reply. Gson reads "meta" into the meta object and the "data" array into a
 * list of group results.
 */
package com.dalletix.model.categorygroupname;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryGroupNameResponse {

    @SerializedName("meta")
    @Expose
    private CategoryGroupMeta meta;
    @SerializedName("data")
    @Expose
    private List<CategorygroupResult> data = null;

    public CategoryGroupMeta getMeta() {
        return meta;
    }

    public void setMeta(CategoryGroupMeta meta) {
        this.meta = meta;
    }

    public List<CategorygroupResult> getData() {
        return data;
    }

    public void setData(List<CategorygroupResult> data) {
        this.data = data;
    }

}
