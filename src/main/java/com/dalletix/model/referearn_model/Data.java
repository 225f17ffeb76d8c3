/*
 * Serializable pair of strings read by Gson from the "you" and "referredTO" keys. Each field has a
 * setter and a with-method; the with-methods set the field and return this, so calls can be
 * chained.
 */
package com.dalletix.model.referearn_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable{

@SerializedName("you")
@Expose
private String you;

@SerializedName("referredTO")
@Expose
private String referredTO;

public String getYou() {
return you;
}

public void setYou(String you) {
this.you = you;
}

public Data withYou(String you) {
this.you = you;
return this;
}

public String getReferredTO() {
return referredTO;
}

public void setReferredTO(String referredTO){

    this.referredTO=referredTO;

}

/**
 * Writes the same field as setReferredTO but returns this for chaining.
 */
public Data withReferredTO(String referredTo) {
this.referredTO = referredTo;
return this;
}

}
