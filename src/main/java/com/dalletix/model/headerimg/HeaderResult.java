/*
 * Group name and its image string for one header entry, both kept as they appear in the JSON.
 */
package com.dalletix.model.headerimg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeaderResult {

    /**
     * Read from the "groupName" key; null when it is absent.
     */
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("groupImg")
    @Expose
    private String groupImg;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

}
