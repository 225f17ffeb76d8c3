/*
 * Holds the shipping address of a past order as Gson reads it, with each field null when its key
 * is absent.
 */
package com.dalletix.model.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because it travels to OrderDetailActivity as an intent extra.
 */
public class ShipingAddress implements Serializable {

    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("streetAddress")
    @Expose
    private String streetAddress;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Stored as a Long, so a leading zero is lost: a value of "012345" comes back as 12345, and a
     * value containing letters fails the parse.
     */
    @SerializedName("pinCode")
    @Expose
    private Long pinCode;
    /**
     * Kept as a String, so a mobile number keeps any leading plus sign or zeros exactly as sent.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getPinCode() {
        return pinCode;
    }

    public void setPinCode(Long pinCode) {
        this.pinCode = pinCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

}
