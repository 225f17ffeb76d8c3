/*
 * Holds one saved address that Gson fills from JSON and that can also be flattened into a Parcel
 * and rebuilt. Gson sets fields directly from their keys. The Parcel path goes out through
 * writeToParcel and back through CREATOR, which calls the Parcel constructor.
 */
package com.dalletix.model.selectedaddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved address. Parcelable because SelectAddressActivity passes it as an intent extra that
 * OrderReviewActivity reads back with getParcelable. The Parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
public class SelectedAddressAddressResult implements Parcelable {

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
     * Stored as a Long, so a leading zero is not kept: "012345" in the reply reads as 12345.
     */
    @SerializedName("pinCode")
    @Expose
    private Long pinCode;

    /**
     * This no-argument constructor lets Gson build the object through a normal constructor call
     * before it sets the fields.
     */
    public SelectedAddressAddressResult() {
    }

    /**
     * Reads must follow the write order exactly: six strings, then the flag byte, then the long
     * only when the flag is not 0. A field added to one side alone shifts every later read.
     */
    protected SelectedAddressAddressResult(Parcel in) {
        id = in.readString();
        fullName = in.readString();
        streetAddress = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        // Flag 0 means null was written and no long follows, so nothing more is read; any other
        // byte means a long follows.
        if (in.readByte() == 0) {
            pinCode = null;
        } else {
            pinCode = in.readLong();
        }
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<SelectedAddressAddressResult> CREATOR = new Creator<SelectedAddressAddressResult>() {
        @Override
        public SelectedAddressAddressResult createFromParcel(Parcel in) {
            return new SelectedAddressAddressResult(in);
        }

        @Override
        public SelectedAddressAddressResult[] newArray(int size) {
            return new SelectedAddressAddressResult[size];
        }
    };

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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptor is written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fullName);
        dest.writeString(streetAddress);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        // A presence byte keeps a null pin code apart from 0.
        if (pinCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(pinCode);
        }
    }

}
