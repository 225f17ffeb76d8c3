package com.dalletix.model;

/**
 * One product-detail image address, built by the detail screen rather than parsed from JSON.
 */
public class DetailsBannerImg {

    private String imgString;

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }

}
