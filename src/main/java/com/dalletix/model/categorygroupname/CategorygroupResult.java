/*
 * One group name together with the Category entries listed under it.
 */
package com.dalletix.model.categorygroupname;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorygroupResult {

    @SerializedName("groupName")
    @Expose
    private String groupName;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("category")
    @Expose
    private List<Category> category = null;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

}
