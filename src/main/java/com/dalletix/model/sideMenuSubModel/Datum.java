package com.dalletix.model.sideMenuSubModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because BaseActivity passes it to CategoriesActivity as an intent extra.
 */
public class Datum implements Serializable {

    @SerializedName("groupName")
    @Expose
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
