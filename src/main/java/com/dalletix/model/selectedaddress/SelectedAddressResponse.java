/*
 * Gson model for a response with a "meta" object and a single "data" object of type
 * SelectedAddressResult.
 */
package com.dalletix.model.selectedaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedAddressResponse {

@SerializedName("meta")
@Expose
private SelectedAddressMeta meta;
/**
 * A single object, not a list, unlike most data fields in these models.
 */
@SerializedName("data")
@Expose
private SelectedAddressResult data;

public SelectedAddressMeta getMeta() {
return meta;
}

public void setMeta(SelectedAddressMeta meta) {
this.meta = meta;
}

public SelectedAddressResult getData() {
return data;
}

public void setData(SelectedAddressResult data) {
this.data = data;
}

}
