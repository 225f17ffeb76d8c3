/*
 * Gson model for a sign-up response: a SignUpMeta "meta" object and one SignupResult "data"
 * object.
 */
package com.dalletix.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

@SerializedName("meta")
@Expose
private SignUpMeta meta;
@SerializedName("data")
@Expose
private SignupResult data;

public SignUpMeta getMeta() {
return meta;
}

public void setMeta(SignUpMeta meta) {
this.meta = meta;
}

public SignupResult getData() {
return data;
}

public void setData(SignupResult data) {
this.data = data;
}

}
