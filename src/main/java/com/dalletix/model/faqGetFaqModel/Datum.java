/*
 * Top-level FAQ record that Gson builds from JSON: an id, a version number, and three lists
 * holding legal-information, order-enquiry and help entries. Each field has a getter, a setter and
 * a with method. The with method sets the field on this same instance and returns it, so calls can
 * be chained. The class is Serializable, so whole records can go through Java serialization.
 */
package com.dalletix.model.faqGetFaqModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure, and any
 * change to its members changes that value. Serializing an instance also serializes every list
 * element, and each element must itself be Serializable.
 */
public class Datum implements Serializable {

    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("legalInformation")
    @Expose
    private List<LegalInformation> legalInformation = null;
    @SerializedName("orderEnquiry")
    @Expose
    private List<OrderEnquiry> orderEnquiry = null;
    @SerializedName("needHelp")
    @Expose
    private List<NeedHelp> needHelp = null;
    @SerializedName("__v")
    @Expose
    private Long __v;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Datum with_id(String _id) {
        this._id = _id;
        return this;
    }

    public List<LegalInformation> getLegalInformation() {
        return legalInformation;
    }

    public void setLegalInformation(List<LegalInformation> legalInformation) {
        this.legalInformation = legalInformation;
    }

    public Datum withLegalInformation(List<LegalInformation> legalInformation) {
        this.legalInformation = legalInformation;
        return this;
    }

    public List<OrderEnquiry> getOrderEnquiry() {
        return orderEnquiry;
    }

    public void setOrderEnquiry(List<OrderEnquiry> orderEnquiry) {
        this.orderEnquiry = orderEnquiry;
    }

    public Datum withOrderEnquiry(List<OrderEnquiry> orderEnquiry) {
        this.orderEnquiry = orderEnquiry;
        return this;
    }

    public List<NeedHelp> getNeedHelp() {
        return needHelp;
    }

    public void setNeedHelp(List<NeedHelp> needHelp) {
        this.needHelp = needHelp;
    }

    public Datum withNeedHelp(List<NeedHelp> needHelp) {
        this.needHelp = needHelp;
        return this;
    }

    public Long get__v() {
        return __v;
    }

    public void set__v(Long __v) {
        this.__v = __v;
    }

    public Datum with__v(Long __v) {
        this.__v = __v;
        return this;
    }

}
