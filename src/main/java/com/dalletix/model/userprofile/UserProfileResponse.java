/*
 * Gson model for a profile response: a UserProfileMeta "meta" object and a "data" array of
 * UserProfileResult items.
 */
package com.dalletix.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileResponse {

@SerializedName("meta")
@Expose
private UserProfileMeta meta;
/**
 * Null when "data" is absent.
 */
@SerializedName("data")
@Expose
private List<UserProfileResult> data = null;

public UserProfileMeta getMeta() {
return meta;
}

public void setMeta(UserProfileMeta meta) {
this.meta = meta;
}

public List<UserProfileResult> getData() {
return data;
}

public void setData(List<UserProfileResult> data) {
this.data = data;
}

}
