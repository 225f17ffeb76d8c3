/*
 * Holds the "meta" object Gson reads from a response; JSON keys without a matching field are
 * ignored.
 */
package com.dalletix.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {

@SerializedName("meta")
@Expose
private OtpMeta meta;

public OtpMeta getMeta() {
return meta;
}

public void setMeta(OtpMeta meta) {
this.meta = meta;
}

}
