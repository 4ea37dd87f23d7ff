package com.nortetix.jinll.basic.bean;

/**
 * function:返回事件的状态
 * remark:无
 *
 */
public enum EventState {
    /**操作成功*/
    succeed,
    /**操作失败*/
    failure,
    /**操作为空或者null*/
    empty
}
