/*
 * Wraps a reply whose only kept key is "data"; Gson fills it, or leaves it null when the key is
 * absent.
 */
package com.dalletix.model.referearn_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferEarnModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
