/*
 * Gson model pairing a ProductdetailMeta "meta" object with a "data" array of ProductDetailResult
 * items, exposed through plain accessors.
 */
package com.dalletix.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailResponse {
@SerializedName("meta")
@Expose
private ProductdetailMeta meta;
/**
 * Remains null if the JSON lacks "data", so check before reading elements.
 */
@SerializedName("data")
@Expose
private List<ProductDetailResult> data = null;

public ProductdetailMeta getMeta() {
return meta;
}

public void setMeta(ProductdetailMeta meta) {
this.meta = meta;
}

public List<ProductDetailResult> getData() {
return data;
}

public void setData(List<ProductDetailResult> data) {
this.data = data;
}
}
