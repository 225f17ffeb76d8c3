/*
 * Holds a JSON response whose "data" key is a single whole number and whose "meta" key is a Meta
 * object. Each field has a plain setter and a with-method that returns the same instance, so setup
 * calls can be chained.
 */
package com.dalletix.model.WalletAmountaddModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletAmountaddModel implements Serializable {
    @Expose
    @SerializedName("data")
    private Long data;

    /**
     * Fixed identifier for Java serialization; changing it makes instances serialized earlier fail
     * to load.
     */
    private static final long serialVersionUID = 2715339939498458492L;

    @Expose
    @SerializedName("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public WalletAmountaddModel withMeta(Meta meta) {
        this.meta = meta;
        return this;
    }

    public Long getData() {
        return data;
    }

    public void setData(Long data) {
        this.data = data;
    }

    public WalletAmountaddModel withData(Long data) {
        this.data = data;
        return this;
    }

}
