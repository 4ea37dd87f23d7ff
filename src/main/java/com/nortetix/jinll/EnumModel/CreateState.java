/*
 * Lists the four states a goods page card can be in: add, delete, update and leisure.
 */
package com.nortetix.jinll.EnumModel;

//值为商品的页卡状态
public enum CreateState {
    add,
    delete,
    update,
    leisure
}
