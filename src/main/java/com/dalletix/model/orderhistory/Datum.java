/*
 * One order from the order history, as Gson reads it from JSON. It holds who placed the order, how
 * it was paid, its money amounts and promo details. It also holds shipping and billing addresses,
 * a location, the ordered product lines, status flags, timestamps and a reason string. Every field
 * has a getter, a setter and a with method; the with methods assign on this same object and return
 * it for chaining. Nested objects and lists are returned as the stored references, never copied.
 */
package com.dalletix.model.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the address, location and
 * product-detail objects, so those must be Serializable too.
 */
public class Datum implements Serializable {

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
     * Stored as a whole number in a boxed Long. It is null when the key is absent, and unboxing a
     * null value throws NullPointerException.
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
     * grandAmount, subTotal, shippingCharge and promoDiscount are boxed Longs. Each is null when
     * its key is missing. A fractional value such as 99.5 makes Gson fail the whole parse, while
     * 99.0 is accepted as 99. No arithmetic ties these amounts together in this class; each is
     * read from its own key.
     */
    @SerializedName("grandAmount")
    @Expose
    private Long grandAmount;
    @SerializedName("subTotal")
    @Expose
    private Long subTotal;
    /**
     * orderID and the later orderId are two different keys. Gson matches names case-sensitively,
     * so a reply with only "orderId" leaves this field null and fills the other one, and the
     * reverse also holds.
     */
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
    /**
     * The key is matched exactly as spelled in the annotation, so editing that string changes
     * which JSON property fills this field.
     */
    @SerializedName("shipingAddress")
    @Expose
    private ShipingAddress shipingAddress;
    @SerializedName("billingAddress")
    @Expose
    private BillingAddress billingAddress;
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * Null when "productDetails" is absent; otherwise a list in the array's order.
     */
    @SerializedName("productDetails")
    @Expose
    private List<ProductDetail> productDetails = null;
    /**
     * Filled only from the key "orderId", so getOrderId and getOrderID read different fields.
     */
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Primitive booleans start as false. A missing key reads as false, and so does a JSON null,
     * which Gson skips for primitive fields. Neither case can be told apart from an explicit
     * false.
     */
    @SerializedName("isPacked")
    @Expose
    private boolean isPacked;
    @SerializedName("isShipped")
    @Expose
    private boolean isShipped;
    @SerializedName("isOrdered")
    @Expose
    private boolean isOrdered;
    /**
     * Each status flag is read on its own. Nothing here stops isDelivered and isCancelled, for
     * example, from both being true, so code reading them must decide which one wins.
     */
    @SerializedName("isDelivered")
    @Expose
    private boolean isDelivered;
    @SerializedName("isCancelled")
    @Expose
    private boolean isCancelled;
    /**
     * Read only from the exact key "__v"; null when absent.
     */
    @SerializedName("__v")
    @Expose
    private Long __v;
    /**
     * createdAt and updatedAt are kept as the whole numbers that were sent; this class does no
     * conversion to a date type.
     */
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;
    /**
     * Free text; null when the key is absent.
     */
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * An explicit id keeps serialized forms compatible while members change. Alter it only to
     * reject streams written before.
     */
    private final static long serialVersionUID = 3647091737140937921L;

    public ShipingAddress getShipingAddress() {
        return shipingAddress;
    }

    public void setShipingAddress(ShipingAddress shipingAddress) {
        this.shipingAddress = shipingAddress;
    }

    /**
     * Like every with method here, this returns the same instance, not a copy, so chaining on a
     * shared object changes it for every holder.
     */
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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Datum withLocation(Location location) {
        this.location = location;
        return this;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * order's data.
     */
    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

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

    /**
     * Gson reads and writes the field directly, so this accessor's name has no effect on the JSON
     * key "isPacked".
     */
    public boolean getIsPacked() {
        return isPacked;
    }

    public void setIsPacked(boolean isPacked) {
        this.isPacked = isPacked;
    }

    public Datum withIsPacked(boolean isPacked) {
        this.isPacked = isPacked;
        return this;
    }

    public boolean getIsShipped() {
        return isShipped;
    }

    public void setIsShipped(boolean isShipped) {
        this.isShipped = isShipped;
    }

    public Datum withIsShipped(boolean isShipped) {
        this.isShipped = isShipped;
        return this;
    }

    public boolean getIsOrdered() {
        return isOrdered;
    }

    public void setIsOrdered(boolean isOrdered) {
        this.isOrdered = isOrdered;
    }

    public Datum withIsOrdered(boolean isOrdered) {
        this.isOrdered = isOrdered;
        return this;
    }

    public boolean getIsDelivered() {
        return isDelivered;
    }

    public void setIsDelivered(boolean isDelivered) {
        this.isDelivered = isDelivered;
    }

    public Datum withIsDelivered(boolean isDelivered) {
        this.isDelivered = isDelivered;
        return this;
    }

    public boolean getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public Datum withIsCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
        return this;
    }

    /**
     * Returns the "_id" value, which is separate from both order id fields.
     */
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Datum withReason(String reason) {
        this.reason = reason;
        return this;
    }

}
