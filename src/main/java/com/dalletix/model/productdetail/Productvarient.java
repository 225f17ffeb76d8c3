/*
 * Holds the one variant nested in ProductDetailResult: its id, name, size, flavour, image URLs and
 * two prices. Gson fills each from the key of the same name or leaves it null.
 */
package com.dalletix.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Productvarient {

    @SerializedName("variantId")
    @Expose
    private String variantId;
    @SerializedName("variantName")
    @Expose
    private String variantName;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("flavour")
    @Expose
    private String flavour;
    /**
     * Null when the key is absent and empty for an empty array, so check both before indexing.
     */
    @SerializedName("variantImg")
    @Expose
    private List<String> variantImg = null;
    /**
     * An Integer, so the JSON price must be a whole number; 299 reads fine, but 299.9 fails the
     * parse of the whole reply.
     */
    @SerializedName("price")
    @Expose
    private Integer price;
    /**
     * A Double, so a value such as 269.1 keeps its fraction, unlike price; it is null when the
     * reply omits it.
     */
    @SerializedName("discountedPrice")
    @Expose
    private Double discountedPrice;

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFlavour() {
        return flavour;
    }

    public void setFlavour(String flavour) {
        this.flavour = flavour;
    }

    public List<String> getVariantImg() {
        return variantImg;
    }

    public void setVariantImg(List<String> variantImg) {
        this.variantImg = variantImg;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

}
