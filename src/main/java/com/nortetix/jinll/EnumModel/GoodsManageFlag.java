/*
 * Turns a goods-management mode name into one of three constants, and returns mOffer for any name
 * it does not know.
 */
package com.nortetix.jinll.EnumModel;

/**
 * 商品管理项 状态机
 */

public enum GoodsManageFlag {

    mOffer,
    mRemove,
    mSort,
    ;

    /**
     * The match is exact and case-sensitive, so "Offer" gives mOffer but "offer" falls through and
     * also gives mOffer. A null string throws NullPointerException from the String switch.
     */
    public static GoodsManageFlag newInstance(String string) {
        switch (string) {
            case "Offer":
                return mOffer;
            case "Remove":
                return mRemove;
            case "Sort":
                return mSort;
        }
        return mOffer;
    }
}
