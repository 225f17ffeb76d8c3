/*
 * Bundles one filter choice as plain strings read and written through getters and setters: a
 * filter type, a category id, and min/max bounds for the selected price and the discount price.
 * Being Serializable, a whole instance can be written out with Java serialization and passed
 * between components.
 */
package com.dalletix.model;

import java.io.Serializable;

public class FilterSelectModel implements Serializable {

    private String filterType;
    private String categoryId;
    /**
     * Price bounds are kept as text. Callers must parse them, and nothing here checks that min is
     * at most max or that either is numeric.
     */
    private String selectPriceMin;
    private String selectPriceMax;
    /**
     * The discount bounds follow the same rule: unparsed strings, null until set.
     */
    private String discountPriceMin;
    private String discountPriceMax;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSelectPriceMin() {
        return selectPriceMin;
    }

    public void setSelectPriceMin(String selectPriceMin) {
        this.selectPriceMin = selectPriceMin;
    }

    public String getSelectPriceMax() {
        return selectPriceMax;
    }

    public void setSelectPriceMax(String selectPriceMax) {
        this.selectPriceMax = selectPriceMax;
    }

    public String getDiscountPriceMin() {
        return discountPriceMin;
    }

    public void setDiscountPriceMin(String discountPriceMin) {
        this.discountPriceMin = discountPriceMin;
    }

    public String getDiscountPriceMax() {
        return discountPriceMax;
    }

    public void setDiscountPriceMax(String discountPriceMax) {
        this.discountPriceMax = discountPriceMax;
    }
}
