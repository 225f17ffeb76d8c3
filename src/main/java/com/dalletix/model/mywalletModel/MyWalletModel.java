/*
 * Wraps a wallet reply: Gson fills data from the "data" key and leaves it null when that key is
 * absent.
 */
package com.dalletix.model.mywalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyWalletModel {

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
