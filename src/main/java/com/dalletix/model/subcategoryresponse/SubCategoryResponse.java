/*
 * Gson model made of a SubCategroryMeta "meta" object and a "data" array of SubcategoryResult
 * items, read and replaced through plain accessors.
 */
package com.dalletix.model.subcategoryresponse;

import com.dalletix.model.SubcategoryResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same simple name as the class in com.dalletix.model.subcategory, but with different meta and
 * element types.
 */
public class SubCategoryResponse {

    @SerializedName("meta")
    @Expose
    private SubCategroryMeta meta;
    /**
     * Stays null when the JSON lacks "data"; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<SubcategoryResult> data = null;

    public SubCategroryMeta getMeta() {
        return meta;
    }

    public void setMeta(SubCategroryMeta meta) {
        this.meta = meta;
    }

    public List<SubcategoryResult> getData() {
        return data;
    }

    public void setData(List<SubcategoryResult> data) {
        this.data = data;
    }

}
