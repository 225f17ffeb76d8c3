package com.dalletix.model.subcategory;

import com.dalletix.model.SubCategoryResults;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shares its simple name with com.dalletix.model.subcategoryresponse.SubCategoryResponse, so the
 * import decides which shape Gson fills.
 */
public class SubCategoryResponse {

    @SerializedName("meta")
    @Expose
    private SubCategoryMeta meta;
    /**
     * Elements are com.dalletix.model.SubCategoryResults; the list is null when data is absent.
     */
    @SerializedName("data")
    @Expose
    private List<SubCategoryResults> data = null;

    public SubCategoryMeta getMeta() {
        return meta;
    }

    public void setMeta(SubCategoryMeta meta) {
        this.meta = meta;
    }

    public List<SubCategoryResults> getData() {
        return data;
    }

    public void setData(List<SubCategoryResults> data) {
        this.data = data;
    }

}
