/*
 * Carries the same JSON keys and parcel layout as SubCategoryResults, field for field. Here both
 * constructors are public, so code can also create an empty instance and fill it through setters.
 * Gson fills the fields from JSON, and writeToParcel and the Parcel constructor must agree on the
 * order of the seven values.
 */
package com.dalletix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubcategoryResult  implements Parcelable {

@SerializedName("subCategoryId")
@Expose
private String subCategoryId;
@SerializedName("subCategoryImg")
@Expose
private List<String> subCategoryImg = null;
@SerializedName("status")
@Expose
private String status;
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
 * Leaves every field null, so getters return null until setters or Gson fill them.
 */
public SubcategoryResult() {
}

/**
 * Reads the values in exactly the order writeToParcel writes them. The image list comes second and
 * id fourth, and since the other fields are all Strings, a mismatch would silently shift values
 * between fields.
 */
public SubcategoryResult(Parcel in) {
subCategoryId = in.readString();
subCategoryImg = in.createStringArrayList();
status = in.readString();
id = in.readString();
createdBy = in.readString();
subCategoryName = in.readString();
subCategoryDesc = in.readString();
}

/**
 * Required by the Parcelable contract. Android finds it by name to rebuild instances and to
 * allocate typed arrays.
 */
public static final Creator<SubcategoryResult> CREATOR = new Creator<SubcategoryResult>() {
@Override
public SubcategoryResult createFromParcel(Parcel in) {
return new SubcategoryResult(in);
}

@Override
public SubcategoryResult[] newArray(int size) {
return new SubcategoryResult[size];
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
 * 0 means the parcel content holds no file descriptors.
 */
@Override
public int describeContents() {
return 0;
}

/**
 * Order here defines the parcel layout. Any new field must be added at the same position in the
 * Parcel constructor.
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
