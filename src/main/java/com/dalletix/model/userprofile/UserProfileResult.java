/*
 * Holds the signed-in user's profile as Gson reads it: name, email, mobile, a profile picture
 * string and the saved addresses. The address entries are UserAddressList objects, each with its
 * own "_id".
 */
package com.dalletix.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileResult {

    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("userEmailId")
    @Expose
    private String userEmailId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    /**
     * The list is null until Gson sees the "address" key, while an empty JSON array gives an empty
     * list. Callers must handle both cases before taking the first address.
     */
    @SerializedName("address")
    @Expose
    private List<UserAddressList> address = null;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserEmailId() {
        return userEmailId;
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public List<UserAddressList> getAddress() {
        return address;
    }

    public void setAddress(List<UserAddressList> address) {
        this.address = address;
    }

}
