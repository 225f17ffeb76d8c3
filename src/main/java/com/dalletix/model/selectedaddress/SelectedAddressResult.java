/*
 * Holds the "userId" string and the "address" array that Gson reads into
 * SelectedAddressAddressResult items, with plain accessors.
 */
package com.dalletix.model.selectedaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectedAddressResult {

@SerializedName("userId")
@Expose
private String userId;
/**
 * Null when the JSON has no "address" key; an empty array gives an empty list.
 */
@SerializedName("address")
@Expose
private List<SelectedAddressAddressResult> address = null;

public String getUserId() {
return userId;
}

public void setUserId(String userId) {
this.userId = userId;
}

public List<SelectedAddressAddressResult> getAddress() {
return address;
}

public void setAddress(List<SelectedAddressAddressResult> address) {
this.address = address;
}

}
