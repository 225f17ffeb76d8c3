/*
 * Gson model for a promo code response: a "meta" object and a "data" array of PromoCodeResult
 * items.
 */
package com.dalletix.model.promocode;

import com.dalletix.model.forgotpassword.MetaDat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoCodeResponse {

/**
 * Reuses the MetaDat type from the forgotpassword package for this response's meta.
 */
@SerializedName("meta")
@Expose
private MetaDat meta;
/**
 * Null when "data" is absent.
 */
@SerializedName("data")
@Expose
private List<PromoCodeResult> data = null;

public MetaDat getMeta() {
return meta;
}

public void setMeta(MetaDat meta) {
this.meta = meta;
}

public List<PromoCodeResult> getData() {
return data;
}

public void setData(List<PromoCodeResult> data) {
this.data = data;
}

}
