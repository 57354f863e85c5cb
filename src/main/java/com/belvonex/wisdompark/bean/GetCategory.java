/*
 * Serializable pair of an address category's display text and its id, so the whole object can be
 * put into an Intent or Bundle.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

/**
 * 地址分类
 */
public class GetCategory implements Serializable {

    private String category;
    private String categoryId;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
