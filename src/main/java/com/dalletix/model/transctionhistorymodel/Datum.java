/*
 * Holds one transaction-history entry as Gson reads it: order id, amount, transaction type and
 * creation time. GetTransctionHistoryModel holds these entries in its "data" list.
 */
package com.dalletix.model.transctionhistorymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("orderID")
    @Expose
    private String orderID;
    /**
     * Amount and createdAt are Long, so they hold whole numbers only. A missing key leaves them
     * null, and callers doing arithmetic must guard against that before unboxing.
     */
    @SerializedName("amount")
    @Expose
    private Long amount;
    @SerializedName("txnType")
    @Expose
    private String txnType;
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

}
