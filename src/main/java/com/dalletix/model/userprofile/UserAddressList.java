/*
 * Holds one saved address as the server sends it: its id, recipient name, street, city, state,
 * country, a numeric pin code and a default flag. UserProfileResult carries a list of these under
 * its "address" key.
 */
package com.dalletix.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddressList {

    /**
     * Read from the JSON key "_id", like the id in SignupResult; this is the only field that tells
     * two saved addresses apart.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("streetAddress")
    @Expose
    private String streetAddress;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * The pin code is held as a Long rather than text. That means a leading zero cannot survive
     * being read into this field: 012345 becomes 12345. A missing key leaves it null.
     */
    @SerializedName("pinCode")
    @Expose
    private Long pinCode;
    /**
     * This is a boxed Boolean, so an address whose answer has no "isDefault" key reads as null,
     * not false. Callers must check for null before they unbox it.
     */
    @SerializedName("isDefault")
    @Expose
    private Boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

}
