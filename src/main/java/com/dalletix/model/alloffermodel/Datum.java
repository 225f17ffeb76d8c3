/*
 * Describes one discount entry as mapped from JSON by Gson. It uses String fields for the
 * identifiers, type, status, name and description, boxed Long fields for discountNumber,
 * validForm, validUpto, minimumAmount and __v, and a list of images whose element type is left
 * open. Each property has a getter, a setter and a with-method that sets the value and returns the
 * same instance. The class is Serializable, so instances can also travel through Java
 * serialization.
 */
package com.dalletix.model.alloffermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable {
    @Expose
    @SerializedName("discountIn")
    private String discountIn;
    @Expose
    @SerializedName("discountType")
    private String discountType;
    @Expose
    @SerializedName("discountId")
    private String discountId;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Typed as List<Object>, so Gson fills it with its default mapping of each JSON element:
     * strings, doubles, or maps for objects. The null initializer stays when the key is missing,
     * so callers must null-check it.
     */
    @Expose
    @SerializedName("discountImg")
    private List<Object> discountImg = null;
    /**
     * Holds the JSON key "_id"; the field keeps the underscore name, so its accessors are get_id,
     * set_id and with_id.
     */
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("discountName")
    private String discountName;
    /**
     * Long fields are boxed, so a missing or null JSON value stays null rather than becoming 0.
     * Unboxing one of them without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("discountNumber")
    private Long discountNumber;
    @Expose
    @SerializedName("validForm")
    private Long validForm;
    @Expose
    @SerializedName("validUpto")
    private Long validUpto;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("minimumAmount")
    private Long minimumAmount;
    @Expose
    @SerializedName("__v")
    private Long __v;

    /**
     * Fixed serialization identifier. Java serialization of a Datum also needs every element
     * placed in discountImg to be Serializable at runtime, or writing fails with
     * NotSerializableException.
     */
    private static final long serialVersionUID = 6860849364885835561L;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * With-methods assign the same way the setters do but return this, e.g. new
     * Datum().with_id(x).withStatus(y) creates and fills one instance in a single expression.
     */
    public Datum with_id(String _id) {
        this._id = _id;
        return this;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public Datum withDiscountType(String discountType) {
        this.discountType = discountType;
        return this;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public Datum withDiscountId(String discountId) {
        this.discountId = discountId;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Datum withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getDiscountIn() {
        return discountIn;
    }

    public void setDiscountIn(String discountIn) {
        this.discountIn = discountIn;
    }

    public Datum withDiscountIn(String discountIn) {
        this.discountIn = discountIn;
        return this;
    }

    public List<Object> getDiscountImg() {
        return discountImg;
    }

    public void setDiscountImg(List<Object> discountImg) {
        this.discountImg = discountImg;
    }

    public Datum withDiscountImg(List<Object> discountImg) {
        this.discountImg = discountImg;
        return this;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public Datum withDiscountName(String discountName) {
        this.discountName = discountName;
        return this;
    }

    public Long getDiscountNumber() {
        return discountNumber;
    }

    public void setDiscountNumber(Long discountNumber) {
        this.discountNumber = discountNumber;
    }

    public Datum withDiscountNumber(Long discountNumber) {
        this.discountNumber = discountNumber;
        return this;
    }

    public Long getValidForm() {
        return validForm;
    }

    public void setValidForm(Long validForm) {
        this.validForm = validForm;
    }

    public Datum withValidForm(Long validForm) {
        this.validForm = validForm;
        return this;
    }

    public Long getValidUpto() {
        return validUpto;
    }

    public void setValidUpto(Long validUpto) {
        this.validUpto = validUpto;
    }

    public Datum withValidUpto(Long validUpto) {
        this.validUpto = validUpto;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Datum withDescription(String description) {
        this.description = description;
        return this;
    }

    public Long getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(Long minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public Datum withMinimumAmount(Long minimumAmount) {
        this.minimumAmount = minimumAmount;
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

}
