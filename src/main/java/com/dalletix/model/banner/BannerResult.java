/*
 * One banner: its image string and the group name it belongs to, both kept as they appear in the
 * JSON.
 */
package com.dalletix.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerResult {

    /**
     * The raw string from the server; nothing here checks or resolves it.
     */
    @SerializedName("bannerImg")
    @Expose
    private String bannerImg;
    @SerializedName("groupName")
    @Expose
    private String groupName;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
