/*
 * Holds one promo code as Gson reads it: an id, a name, a description and the fields discountIn
 * and discountNumber. All of them are Strings that stay null when their key is absent.
 */
package com.dalletix.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCodeResult {

    @SerializedName("discountId")
    @Expose
    private String discountId;
    @SerializedName("discountName")
    @Expose
    private String discountName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as raw text; nothing here checks which values it may take.
     */
    @SerializedName("discountIn")
    @Expose
    private String discountIn;
    /**
     * A String even when the reply sends a number: Gson turns 10 into "10" and 12.5 into "12.5",
     * so code doing arithmetic must parse it first.
     */
    @SerializedName("discountNumber")
    @Expose
    private String discountNumber;

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscountIn() {
        return discountIn;
    }

    public void setDiscountIn(String discountIn) {
        this.discountIn = discountIn;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public void setDiscountNumber(String discountNumber) {
        this.discountNumber = discountNumber;
    }

}
