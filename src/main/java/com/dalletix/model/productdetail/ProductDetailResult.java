/*
 * Holds the detail of one product as Gson reads it: id, name, image URLs, rating totals and a
 * single nested variant object. Each field stays null when its key is absent, including variant,
 * so its getter must be checked before use.
 */
package com.dalletix.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailResult {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productImg")
    @Expose
    private List<String> productImg = null;
    /**
     * Both totals are Long fields, so they must arrive as whole numbers; a value such as 4.5 for
     * totalRating fails the parse.
     */
    @SerializedName("totalRating")
    @Expose
    private Long totalRating;
    @SerializedName("totalReviews")
    @Expose
    private Long totalReviews;
    /**
     * A single object, not a list: the JSON key variant must hold one object, and an array there
     * fails the parse.
     */
    @SerializedName("variant")
    @Expose
    private Productvarient variant;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getProductImg() {
        return productImg;
    }

    public void setProductImg(List<String> productImg) {
        this.productImg = productImg;
    }

    public Long getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(Long totalRating) {
        this.totalRating = totalRating;
    }

    public Long getTotalReviews() {
        return totalReviews;
    }

    public void setTotalReviews(Long totalReviews) {
        this.totalReviews = totalReviews;
    }

    public Productvarient getVariant() {
        return variant;
    }

    public void setVariant(Productvarient variant) {
        this.variant = variant;
    }

}
