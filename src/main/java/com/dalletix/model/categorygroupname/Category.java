/*
 * Describes one category that Gson reads from JSON: an id, a name, a list of image strings and a
 * list of subcategory results. Each getter and setter passes the stored reference through
 * unchanged.
 */
package com.dalletix.model.categorygroupname;

import com.dalletix.model.SubcategoryResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("categoryImg")
    @Expose
    private List<String> categoryImg = null;
    @SerializedName("subcategory")
    @Expose
    private List<SubcategoryResult> subcategory = null;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<String> getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(List<String> categoryImg) {
        this.categoryImg = categoryImg;
    }

    public List<SubcategoryResult> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(List<SubcategoryResult> subcategory) {
        this.subcategory = subcategory;
    }

}
