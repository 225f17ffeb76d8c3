/*
 * Wallet details read from JSON: an amount with its unit, the owning user id and referral
 * earnings. Each property has a getter, a setter and a with method that returns this instance, so
 * several values can be set in one chained expression.
 */
package com.dalletix.model.mywalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable
{

    @SerializedName("walletAmount")
    @Expose
    private Long walletAmount;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("referralEarning")
    @Expose
    private Long referralEarning;
    private final static long serialVersionUID = 7857947695283772716L;

    public Long getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(Long walletAmount) {
        this.walletAmount = walletAmount;
    }

    public Data withWalletAmount(Long walletAmount) {
        this.walletAmount = walletAmount;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Data withUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Data withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Long getReferralEarning() {
        return referralEarning;
    }

    public void setReferralEarning(Long referralEarning) {
        this.referralEarning = referralEarning;
    }

    public Data withReferralEarning(Long referralEarning) {
        this.referralEarning = referralEarning;
        return this;
    }

}
