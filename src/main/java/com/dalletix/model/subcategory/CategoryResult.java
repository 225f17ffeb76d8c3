/*
 * Wraps the server's sub-category list found under the JSON key "subCategory". The list stays null
 * when that key is missing, so callers must check it before they iterate.
 */
package com.dalletix.model.subcategory;

import com.dalletix.model.SubCategoryResults;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResult {

    @SerializedName("subCategory")
    @Expose
    private List<SubCategoryResults> subCategory = null;

    public List<SubCategoryResults> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<SubCategoryResults> subCategory) {
        this.subCategory = subCategory;
    }

}
