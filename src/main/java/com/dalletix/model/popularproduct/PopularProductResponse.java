/*
 * Gson model for a response made of a "meta" object and a "data" array of PopularProductResult
 * items, with plain getters and setters for each.
 */
package com.dalletix.model.popularproduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularProductResponse {

@SerializedName("meta")
@Expose
private PopularProductMeta meta;
@SerializedName("data")
@Expose
private List<PopularProductResult> data = null;

public PopularProductMeta getMeta() {
return meta;
}

public void setMeta(PopularProductMeta meta) {
this.meta = meta;
}

public List<PopularProductResult> getData() {
return data;
}

public void setData(List<PopularProductResult> data) {
this.data = data;
}

}
