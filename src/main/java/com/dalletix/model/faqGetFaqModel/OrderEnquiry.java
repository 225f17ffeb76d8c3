/*
 * Models one order-enquiry entry of the FAQ record. Gson fills its id, key and description from
 * JSON, and the with methods change and return the same instance so calls can be chained.
 */
package com.dalletix.model.faqGetFaqModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderEnquiry implements Serializable
{

    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * An explicit version id, so editing fields keeps serialized forms compatible as long as this
     * value stays the same. Changing it rejects streams written before.
     */
    private final static long serialVersionUID = -327806343874530876L;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public OrderEnquiry with_id(String _id) {
        this._id = _id;
        return this;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public OrderEnquiry withKey(String key) {
        this.key = key;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public OrderEnquiry withDescription(String description) {
        this.description = description;
        return this;
    }

}
