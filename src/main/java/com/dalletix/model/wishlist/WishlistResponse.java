/*
 * Holds only the "meta" object of a wishlist response; other JSON keys are ignored by Gson.
 */
package com.dalletix.model.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishlistResponse {

@SerializedName("meta")
@Expose
private WishlistMeta meta;

public WishlistMeta getMeta() {
return meta;
}

public void setMeta(WishlistMeta meta) {
this.meta = meta;
}

}
