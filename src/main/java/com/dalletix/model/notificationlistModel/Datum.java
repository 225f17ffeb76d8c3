/*
 * Holds one notification from a list reply, with Gson copying the JSON keys key, description and
 * imageUrl into String fields of the same names.
 */
package com.dalletix.model.notificationlistModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stays null when the reply omits imageUrl, so code that shows the image must allow for that.
     */
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
