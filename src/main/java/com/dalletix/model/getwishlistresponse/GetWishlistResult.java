/*
 * One wishlist entry: an id of its own, the product and variant ids, display name and size, a list
 * of images, and two prices. The two prices use different number types, which decides what JSON
 * values each one accepts. Every field is a reference type, so each is null when its key is
 * missing.
 */
package com.dalletix.model.getwishlistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWishlistResult {

    /**
     * Read from "_id"; a separate value from productId and variantId.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("variantId")
    @Expose
    private String variantId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productSize")
    @Expose
    private String productSize;
    /**
     * May hold several image strings; null when the key is absent.
     */
    @SerializedName("productImg")
    @Expose
    private List<String> productImg = null;
    /**
     * A Long, so the JSON must hold a whole number here. Gson takes 1200 or 1200.0 but fails the
     * whole reply on 1200.5.
     */
    @SerializedName("currentPrice")
    @Expose
    private Long currentPrice;
    /**
     * A Double, so fractional amounts such as 999.5 parse here, unlike currentPrice.
     */
    @SerializedName("discountedPrice")
    @Expose
    private Double discountedPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public List<String> getProductImg() {
        return productImg;
    }

    public void setProductImg(List<String> productImg) {
        this.productImg = productImg;
    }

    public Long getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Long currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

}
