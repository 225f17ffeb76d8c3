/*
 * Holds one line item of an order as decoded by Gson, with each field bound to the JSON key in its
 * @SerializedName. The class only stores values: getters return the stored reference, setters
 * replace it, and each with* method replaces it and returns this for chaining. It implements
 * Serializable so it can travel inside a serialized Datum's productDetails list.
 */
package com.dalletix.model.orderplaceModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductDetail implements Serializable
{

@SerializedName("productId")
@Expose
private String productId;
@SerializedName("variantId")
@Expose
private String variantId;
/**
 * Null, not empty, when the JSON omits variantImg; the stored list is the one Gson or the setter
 * supplied, not a copy.
 */
@SerializedName("variantImg")
@Expose
private List<String> variantImg = null;
@SerializedName("productName")
@Expose
private String productName;
@SerializedName("flavour")
@Expose
private String flavour;
@SerializedName("size")
@Expose
private String size;
@SerializedName("variantName")
@Expose
private String variantName;
@SerializedName("quantity")
@Expose
private Long quantity;
@SerializedName("originalPrice")
@Expose
private Long originalPrice;
/**
 * The JSON key is capitalised TotalPrice while the field is totalPrice; the annotation value, not
 * the field name, decides what Gson reads and writes, so renaming the field is harmless but
 * changing the key string is not.
 */
@SerializedName("TotalPrice")
@Expose
private Long totalPrice;
/**
 * discountType, discountValue and discountPrice are kept as received; nothing here applies the
 * discount or checks that discountPrice agrees with originalPrice, quantity or totalPrice.
 */
@SerializedName("discountType")
@Expose
private String discountType;
@SerializedName("discountValue")
@Expose
private Long discountValue;
@SerializedName("discountPrice")
@Expose
private Long discountPrice;
/**
 * Changing this value makes earlier serialized ProductDetail objects, including those inside a
 * serialized Datum, fail to deserialize.
 */
private final static long serialVersionUID = -5058418591150619481L;

public String getVariantId() {
return variantId;
}

public void setVariantId(String variantId) {
this.variantId = variantId;
}

public ProductDetail withVariantId(String variantId) {
this.variantId = variantId;
return this;
}

public List<String> getVariantImg() {
return variantImg;
}

public void setVariantImg(List<String> variantImg) {
this.variantImg = variantImg;
}

/**
 * Returns the same instance, so chained calls all modify one object.
 */
public ProductDetail withVariantImg(List<String> variantImg) {
this.variantImg = variantImg;
return this;
}

public String getVariantName() {
return variantName;
}

public void setVariantName(String variantName) {
this.variantName = variantName;
}

public ProductDetail withVariantName(String variantName) {
this.variantName = variantName;
return this;
}

public String getSize() {
return size;
}

public void setSize(String size) {
this.size = size;
}

public ProductDetail withSize(String size) {
this.size = size;
return this;
}

public Long getQuantity() {
return quantity;
}

public void setQuantity(Long quantity) {
this.quantity = quantity;
}

public ProductDetail withQuantity(Long quantity) {
this.quantity = quantity;
return this;
}

public Long getOriginalPrice() {
return originalPrice;
}

public void setOriginalPrice(Long originalPrice) {
this.originalPrice = originalPrice;
}

public ProductDetail withOriginalPrice(Long originalPrice) {
this.originalPrice = originalPrice;
return this;
}

public Long getTotalPrice() {
return totalPrice;
}

public void setTotalPrice(Long totalPrice) {
this.totalPrice = totalPrice;
}

public ProductDetail withTotalPrice(Long totalPrice) {
this.totalPrice = totalPrice;
return this;
}

public String getDiscountType() {
return discountType;
}

public void setDiscountType(String discountType) {
this.discountType = discountType;
}

public ProductDetail withDiscountType(String discountType) {
this.discountType = discountType;
return this;
}

public Long getDiscountValue() {
return discountValue;
}

public void setDiscountValue(Long discountValue) {
this.discountValue = discountValue;
}

public ProductDetail withDiscountValue(Long discountValue) {
this.discountValue = discountValue;
return this;
}

public Long getDiscountPrice() {
return discountPrice;
}

public void setDiscountPrice(Long discountPrice) {
this.discountPrice = discountPrice;
}

public ProductDetail withDiscountPrice(Long discountPrice) {
this.discountPrice = discountPrice;
return this;
}

public String getProductId() {
return productId;
}

public void setProductId(String productId) {
this.productId = productId;
}

public ProductDetail withProductId(String productId) {
this.productId = productId;
return this;
}

public String getProductName() {
return productName;
}

public void setProductName(String productName) {
this.productName = productName;
}

public ProductDetail withProductName(String productName) {
this.productName = productName;
return this;
}

public String getFlavour() {
return flavour;
}

public void setFlavour(String flavour) {
this.flavour = flavour;
}

public ProductDetail withFlavour(String flavour) {
this.flavour = flavour;
return this;
}

}
