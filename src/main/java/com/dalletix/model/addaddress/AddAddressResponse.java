/*
 * Receives a JSON response by mapping its "data" key to AddAddressResult and its "meta" key to
 * AddAddressMeta; a field stays null when its key is absent from the JSON.
 */
package com.dalletix.model.addaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAddressResponse {
    @Expose
    @SerializedName("data")
    private AddAddressResult data;
    @Expose
    @SerializedName("meta")
    private AddAddressMeta meta;

    public AddAddressMeta getMeta() {
        return meta;
    }

    public void setMeta(AddAddressMeta meta) {
        this.meta = meta;
    }

    public AddAddressResult getData() {
        return data;
    }

    public void setData(AddAddressResult data) {
        this.data = data;
    }
}
