/*
 * A read-only ID and name; with no setters, its fields are filled by reflection.
 */
package com.nortetix.jinll.model;

/**
 * 商品分类 / 商品专题（ID + 名称）
 */
public class GoodsSubject {
    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
