/*
 * Holds one order record decoded from JSON by Gson, and each field's @SerializedName gives the
 * exact JSON key it is read from and written to. Nested ProductDetail, address and Location
 * objects are filled the same way. No method computes or validates anything: getters return the
 * stored reference, setters replace it, and each with* method replaces it and returns this so
 * several values can be set in one chained expression.
 */
package com.dalletix.model.orderplaceModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable
{

/**
 * The five status fields are typed Object, so Gson stores whatever JSON type arrives (true becomes
 * Boolean, a number becomes Double, a string becomes String), callers must check the runtime type
 * before casting, and a missing key leaves null.
 */
@SerializedName("isPacked")
@Expose
private Object isPacked;
@SerializedName("isShipped")
@Expose
private Object isShipped;
@SerializedName("isOrdered")
@Expose
private Object isOrdered;
@SerializedName("isDelivered")
@Expose
private Object isDelivered;
@SerializedName("isCancelled")
@Expose
private Object isCancelled;
/**
 * orderId and orderID are two separate fields bound to JSON keys that differ only in case; Gson
 * matches keys exactly, so each is filled only from its own key and one can be null while the
 * other is set.
 */
@SerializedName("orderId")
@Expose
private String orderId;
@SerializedName("_id")
@Expose
private String _id;
@SerializedName("userId")
@Expose
private String userId;
@SerializedName("userEmailId")
@Expose
private String userEmailId;
/**
 * Explicitly null rather than an empty list, so if the JSON has no productDetails key the field
 * stays null and callers must null-check before iterating.
 */
@SerializedName("productDetails")
@Expose
private List<ProductDetail> productDetails = null;
/**
 * Stored as a number, so leading zeros and formatting characters cannot be kept, and a JSON value
 * with a non-zero fraction or non-numeric text makes the Gson parse fail.
 */
@SerializedName("phoneNumber")
@Expose
private Long phoneNumber;
@SerializedName("paymentMethod")
@Expose
private String paymentMethod;
@SerializedName("promoCodeId")
@Expose
private String promoCodeId;
/**
 * The key string must match the JSON exactly as sent; changing the annotation value would leave
 * this field null without any error.
 */
@SerializedName("shipingAddress")
@Expose
private ShipingAddress shipingAddress;
@SerializedName("billingAddress")
@Expose
private BillingAddress billingAddress;
/**
 * The money fields are stored exactly as received; nothing here derives grandAmount from subTotal,
 * shippingCharge or promoDiscount or checks that they agree.
 */
@SerializedName("grandAmount")
@Expose
private Long grandAmount;
@SerializedName("subTotal")
@Expose
private Long subTotal;
@SerializedName("orderID")
@Expose
private String orderID;
@SerializedName("shippingCharge")
@Expose
private Long shippingCharge;
@SerializedName("promoDiscount")
@Expose
private Long promoDiscount;
@SerializedName("promoCodeName")
@Expose
private String promoCodeName;
@SerializedName("location")
@Expose
private Location location;
@SerializedName("__v")
@Expose
private Long __v;
@SerializedName("createdAt")
@Expose
private Long createdAt;
@SerializedName("updatedAt")
@Expose
private Long updatedAt;
/**
 * Changing this value makes previously serialized Datum instances fail to deserialize with
 * InvalidClassException. Nested ShipingAddress, BillingAddress, Location and ProductDetail objects
 * are written along with this one, so each must itself be Serializable or writeObject throws
 * NotSerializableException.
 */
private final static long serialVersionUID = -4235301074390405061L;

public Location getLocation() {
return location;
}

public void setLocation(Location location) {
this.location = location;
}

/**
 * Mutates this instance and returns it rather than a copy, so new
 * Datum().withLocation(loc).withOrderId(id) sets both fields on one object; every with* method
 * here follows this pattern.
 */
public Datum withLocation(Location location) {
this.location = location;
return this;
}

public List<ProductDetail> getProductDetails() {
return productDetails;
}

/**
 * Keeps the caller's list reference, so later changes to that list show through getProductDetails.
 */
public void setProductDetails(List<ProductDetail> productDetails) {
this.productDetails = productDetails;
}

public Datum withProductDetails(List<ProductDetail> productDetails) {
this.productDetails = productDetails;
return this;
}

public String getOrderId() {
return orderId;
}

public void setOrderId(String orderId) {
this.orderId = orderId;
}

public Datum withOrderId(String orderId) {
this.orderId = orderId;
return this;
}

public Object getIsPacked() {
return isPacked;
}

public void setIsPacked(Object isPacked) {
this.isPacked = isPacked;
}

public Datum withIsPacked(Object isPacked) {
this.isPacked = isPacked;
return this;
}

public Object getIsShipped() {
return isShipped;
}

public void setIsShipped(Object isShipped) {
this.isShipped = isShipped;
}

public Datum withIsShipped(Object isShipped) {
this.isShipped = isShipped;
return this;
}

public Object getIsOrdered() {
return isOrdered;
}

public void setIsOrdered(Object isOrdered) {
this.isOrdered = isOrdered;
}

public Datum withIsOrdered(Object isOrdered) {
this.isOrdered = isOrdered;
return this;
}

public Object getIsDelivered() {
return isDelivered;
}

public void setIsDelivered(Object isDelivered) {
this.isDelivered = isDelivered;
}

public Datum withIsDelivered(Object isDelivered) {
this.isDelivered = isDelivered;
return this;
}

public Object getIsCancelled() {
return isCancelled;
}

public void setIsCancelled(Object isCancelled) {
this.isCancelled = isCancelled;
}

public Datum withIsCancelled(Object isCancelled) {
this.isCancelled = isCancelled;
return this;
}

public String get_id() {
return _id;
}

public void set_id(String _id) {
this._id = _id;
}

public Datum with_id(String _id) {
this._id = _id;
return this;
}

public String getUserId() {
return userId;
}

public void setUserId(String userId) {
this.userId = userId;
}

public Datum withUserId(String userId) {
this.userId = userId;
return this;
}

public String getUserEmailId() {
return userEmailId;
}

public void setUserEmailId(String userEmailId) {
this.userEmailId = userEmailId;
}

public Datum withUserEmailId(String userEmailId) {
this.userEmailId = userEmailId;
return this;
}

public Long getPhoneNumber() {
return phoneNumber;
}

public void setPhoneNumber(Long phoneNumber) {
this.phoneNumber = phoneNumber;
}

public Datum withPhoneNumber(Long phoneNumber) {
this.phoneNumber = phoneNumber;
return this;
}

public String getPaymentMethod() {
return paymentMethod;
}

public void setPaymentMethod(String paymentMethod) {
this.paymentMethod = paymentMethod;
}

public Datum withPaymentMethod(String paymentMethod) {
this.paymentMethod = paymentMethod;
return this;
}

public String getPromoCodeId() {
return promoCodeId;
}

public void setPromoCodeId(String promoCodeId) {
this.promoCodeId = promoCodeId;
}

public Datum withPromoCodeId(String promoCodeId) {
this.promoCodeId = promoCodeId;
return this;
}

public ShipingAddress getShipingAddress() {
return shipingAddress;
}

public void setShipingAddress(ShipingAddress shipingAddress) {
this.shipingAddress = shipingAddress;
}

public Datum withShipingAddress(ShipingAddress shipingAddress) {
this.shipingAddress = shipingAddress;
return this;
}

public BillingAddress getBillingAddress() {
return billingAddress;
}

public void setBillingAddress(BillingAddress billingAddress) {
this.billingAddress = billingAddress;
}

public Datum withBillingAddress(BillingAddress billingAddress) {
this.billingAddress = billingAddress;
return this;
}

public Long getGrandAmount() {
return grandAmount;
}

public void setGrandAmount(Long grandAmount) {
this.grandAmount = grandAmount;
}

public Datum withGrandAmount(Long grandAmount) {
this.grandAmount = grandAmount;
return this;
}

public Long getSubTotal() {
return subTotal;
}

public void setSubTotal(Long subTotal) {
this.subTotal = subTotal;
}

public Datum withSubTotal(Long subTotal) {
this.subTotal = subTotal;
return this;
}

public String getOrderID() {
return orderID;
}

public void setOrderID(String orderID) {
this.orderID = orderID;
}

public Datum withOrderID(String orderID) {
this.orderID = orderID;
return this;
}

public Long getShippingCharge() {
return shippingCharge;
}

public void setShippingCharge(Long shippingCharge) {
this.shippingCharge = shippingCharge;
}

public Datum withShippingCharge(Long shippingCharge) {
this.shippingCharge = shippingCharge;
return this;
}

public Long getPromoDiscount() {
return promoDiscount;
}

public void setPromoDiscount(Long promoDiscount) {
this.promoDiscount = promoDiscount;
}

public Datum withPromoDiscount(Long promoDiscount) {
this.promoDiscount = promoDiscount;
return this;
}

public String getPromoCodeName() {
return promoCodeName;
}

public void setPromoCodeName(String promoCodeName) {
this.promoCodeName = promoCodeName;
}

public Datum withPromoCodeName(String promoCodeName) {
this.promoCodeName = promoCodeName;
return this;
}

public Long get__v() {
return __v;
}

public void set__v(Long __v) {
this.__v = __v;
}

public Datum with__v(Long __v) {
this.__v = __v;
return this;
}

public Long getCreatedAt() {
return createdAt;
}

public void setCreatedAt(Long createdAt) {
this.createdAt = createdAt;
}

public Datum withCreatedAt(Long createdAt) {
this.createdAt = createdAt;
return this;
}

public Long getUpdatedAt() {
return updatedAt;
}

public void setUpdatedAt(Long updatedAt) {
this.updatedAt = updatedAt;
}

public Datum withUpdatedAt(Long updatedAt) {
this.updatedAt = updatedAt;
return this;
}

}
