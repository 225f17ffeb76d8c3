/*
 * Holds one popular product entry: Gson maps the JSON key _id to id and copies variantName and the
 * variantImg array of image URLs.
 */
package com.dalletix.model.popularproduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularProductResult {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("variantName")
    @Expose
    private String variantName;
    /**
     * Null when the key is absent and possibly empty otherwise, so take an image only after
     * checking both.
     */
    @SerializedName("variantImg")
    @Expose
    private List<String> variantImg = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public List<String> getVariantImg() {
        return variantImg;
    }

    public void setVariantImg(List<String> variantImg) {
        this.variantImg = variantImg;
    }

}
