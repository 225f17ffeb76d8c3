/*
 * Gson model for an edit-profile response: a UserProfileMeta "meta" object and one
 * UserProfileResult "data" object.
 */
package com.dalletix.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEditProfileResonse {

@SerializedName("meta")
@Expose
private UserProfileMeta meta;
/**
 * A single object here, while UserProfileResponse holds a list of the same type.
 */
@SerializedName("data")
@Expose
private UserProfileResult data = null;

public UserProfileMeta getMeta() {
return meta;
}

public void setMeta(UserProfileMeta meta) {
this.meta = meta;
}

public UserProfileResult getData() {
return data;
}

public void setData(UserProfileResult data) {
this.data = data;
}

}
