/*
 * One category row with its ID, name and goods count; read-only, since only reflection sets its
 * fields.
 */
package com.nortetix.jinll.model;

/**
 * 商品管理-分类列表的一项：分类 ID、名称和商品数量
 */
public class SortBean {
    private String ID;
    private String Name;
    private int Count;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getCount() {
        return Count;
    }
}
