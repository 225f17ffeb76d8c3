/*
 * Holds one entry of a coin history: an order id, an order amount, the coins earned and a creation
 * time, with the numbers kept as Long.
 */
package com.dalletix.model.rewardPointModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("orderID")
    @Expose
    private String orderID;
    @SerializedName("grandAmount")
    @Expose
    private Long grandAmount;
    @SerializedName("earnCoin")
    @Expose
    private Long earnCoin;
    /**
     * A whole number in whatever unit the server sends; nothing here converts it, and a fractional
     * value fails the parse.
     */
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public Long getGrandAmount() {
        return grandAmount;
    }

    public void setGrandAmount(Long grandAmount) {
        this.grandAmount = grandAmount;
    }

    public Long getEarnCoin() {
        return earnCoin;
    }

    public void setEarnCoin(Long earnCoin) {
        this.earnCoin = earnCoin;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

}
