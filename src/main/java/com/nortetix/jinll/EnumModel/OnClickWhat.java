/*
 * Lists the kinds of operation: browse, compile, soldOut, putaway, update and SortConvert.
 */
package com.nortetix.jinll.EnumModel;

/**
 * 操作内容
 */

public enum OnClickWhat {

    browse,
    compile,
    soldOut,
    putaway,
    update,
    SortConvert //转换排序操作
}
