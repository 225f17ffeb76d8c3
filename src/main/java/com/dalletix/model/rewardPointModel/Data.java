/*
 * Holds a coin total and a Result list. The total is read as sent, not summed from the list, and
 * either field is null when its key is absent.
 */
package com.dalletix.model.rewardPointModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("totalCoin")
    @Expose
    private Long totalCoin;
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    public Long getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(Long totalCoin) {
        this.totalCoin = totalCoin;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

}
