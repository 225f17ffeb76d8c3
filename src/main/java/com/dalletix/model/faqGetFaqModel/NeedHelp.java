/*
 * One help entry of the FAQ record, holding an id, a key and a description that Gson reads from
 * JSON. Each setter also has a chainable with form that returns this same object rather than a
 * copy.
 */
package com.dalletix.model.faqGetFaqModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NeedHelp implements Serializable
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
     * Declared explicitly so the stream identity does not shift when members are added or removed.
     * Change it only to make earlier serialized forms unreadable.
     */
    private final static long serialVersionUID = 8923559946237775614L;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public NeedHelp with_id(String _id) {
        this._id = _id;
        return this;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public NeedHelp withKey(String key) {
        this.key = key;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public NeedHelp withDescription(String description) {
        this.description = description;
        return this;
    }

}
