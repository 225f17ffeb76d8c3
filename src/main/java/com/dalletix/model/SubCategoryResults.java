/*
 * Holds one subcategory that Gson fills from JSON by the @SerializedName keys. As a Parcelable, it
 * can also be passed across Android component boundaries. writeToParcel writes the seven fields in
 * a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.dalletix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryResults implements Parcelable {

@SerializedName("subCategoryId")
@Expose
private String subCategoryId;
@SerializedName("subCategoryImg")
@Expose
private List<String> subCategoryImg = null;
@SerializedName("status")
@Expose
private String status;
/**
 * The JSON key "_id" maps to id; in the Parcel it is the fourth value.
 */
@SerializedName("_id")
@Expose
private String id;
@SerializedName("createdBy")
@Expose
private String createdBy;
@SerializedName("subCategoryName")
@Expose
private String subCategoryName;
@SerializedName("subCategoryDesc")
@Expose
private String subCategoryDesc;


/**
 * The reads must follow writeToParcel's order exactly. Every field except the image list is a
 * String, so swapping two readString calls would move values between fields without any error.
 */
protected SubCategoryResults(Parcel in) {
subCategoryId = in.readString();
subCategoryImg = in.createStringArrayList();
status = in.readString();
id = in.readString();
createdBy = in.readString();
subCategoryName = in.readString();
subCategoryDesc = in.readString();
}

/**
 * Android looks up this static CREATOR by name to rebuild instances from a Parcel. Because the
 * constructor is protected, this and Gson are the only ways shown to create an instance.
 */
public static final Creator<SubCategoryResults> CREATOR = new Creator<SubCategoryResults>() {
@Override
public SubCategoryResults createFromParcel(Parcel in) {
return new SubCategoryResults(in);
}

@Override
public SubCategoryResults[] newArray(int size) {
return new SubCategoryResults[size];
}
};

public String getSubCategoryId() {
return subCategoryId;
}

public void setSubCategoryId(String subCategoryId) {
this.subCategoryId = subCategoryId;
}

public List<String> getSubCategoryImg() {
return subCategoryImg;
}

public void setSubCategoryImg(List<String> subCategoryImg) {
this.subCategoryImg = subCategoryImg;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getCreatedBy() {
return createdBy;
}

public void setCreatedBy(String createdBy) {
this.createdBy = createdBy;
}

public String getSubCategoryName() {
return subCategoryName;
}

public void setSubCategoryName(String subCategoryName) {
this.subCategoryName = subCategoryName;
}

public String getSubCategoryDesc() {
return subCategoryDesc;
}

public void setSubCategoryDesc(String subCategoryDesc) {
this.subCategoryDesc = subCategoryDesc;
}

/**
 * Returns 0 because no field holds a file descriptor.
 */
@Override
public int describeContents() {
return 0;
}

/**
 * Writes the fields in the order the Parcel constructor reads them. Adding a field means adding it
 * at the same position in both methods.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeString(subCategoryId);
dest.writeStringList(subCategoryImg);
dest.writeString(status);
dest.writeString(id);
dest.writeString(createdBy);
dest.writeString(subCategoryName);
dest.writeString(subCategoryDesc);
}
}
