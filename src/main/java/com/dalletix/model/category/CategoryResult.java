/*
 * One category: its id, its group name and a list of image strings.
 */
package com.dalletix.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResult {

    /**
     * The JSON key "_id" maps to id here, and the getter and setter use the Java name.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    /**
     * A list, so one category can carry several images; it is null when the key is missing.
     */
    @SerializedName("categoryImg")
    @Expose
    private List<String> categoryImg = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(List<String> categoryImg) {
        this.categoryImg = categoryImg;
    }

}
