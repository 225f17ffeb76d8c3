/*
 * Holds one product line of a past order as Gson reads it: name, variant image URLs, quantity and
 * two prices. Nothing here computes or checks values, so any field can be null when its key is
 * absent.
 */
package com.dalletix.model.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because an order's product list travels to OrderDetailActivity as an intent extra.
 */
public class ProductDetail implements Serializable {

    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Null when the key is absent and possibly empty when present, so check both before taking the
     * first image.
     */
    @SerializedName("variantImg")
    @Expose
    private List<String> variantImg = null;
    /**
     * Gson reads this as a whole number; a JSON value such as 2.5 fails the parse instead of being
     * rounded.
     */
    @SerializedName("quantity")
    @Expose
    private Long quantity;
    @SerializedName("originalPrice")
    @Expose
    private Long originalPrice;
    @SerializedName("totalPrice")
    @Expose
    private Long totalPrice;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getVariantImg() {
        return variantImg;
    }

    public void setVariantImg(List<String> variantImg) {
        this.variantImg = variantImg;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public Long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

}
