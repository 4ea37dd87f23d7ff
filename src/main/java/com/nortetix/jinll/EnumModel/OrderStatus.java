/*
 * Describes order statuses. Each one holds the action string of the screen that lists it, a
 * numeric code, a list title and a short status label. The two intDistinguish overloads find a
 * status by code or by action string. They test Shipments, OrdersToBeReceived,
 * TransactionCompletion and AllOrders in that order, and return AllOrders when nothing matches.
 */
package com.nortetix.jinll.EnumModel;

import android.text.TextUtils;

//商家订单或买家订单的状态
public enum OrderStatus {
    Shipments("com.nortetix.jinll.ShipmentsActivity", 0, "待发货订单","待发货"),
    OrdersToBeReceived("com.nortetix.jinll.OrdersToBeReceivedActivity", 1,"待收货订单", "交易中"),

    AllOrders("com.nortetix.jinll.AllOrdersActivity", 100,"全部订单", ""),


    /**
     * The empty action means no screen opens; a lookup by the empty string returns this status,
     * while a null string matches nothing and gives AllOrders.
     */
    TransactionCompletion("", 9,"交易完成订单", "交易完成")
    ;


    /**
     * Compared by the String overload of intDistinguish. TransactionCompletion's action is empty.
     */
    private String action;
    private String hint;

    private String StatusStr;

    private int code; //状态编号


    OrderStatus(String action,int code, String hint,String StatusStr) {
        this.code = code;

        this.action = action;
        this.hint = hint;

        this.StatusStr =StatusStr;
    }




    public String getStatusStr() {
        return StatusStr;
    }

    public String getHint() {
        return hint;
    }

    public int getCode() {
        return code;
    }
    public String getAction() {
        return action;
    }

    /**
     * Code 9 gives TransactionCompletion and 1 gives OrdersToBeReceived. A code of 5 or -1 fails
     * every test and gives AllOrders, the same result as 100.
     */
    public static OrderStatus intDistinguish(int code) {
        return (code == Shipments.code ? Shipments :
                (code == OrdersToBeReceived.code ? OrdersToBeReceived :
                        (code == TransactionCompletion.code ? TransactionCompletion : (code == AllOrders.code ? AllOrders :AllOrders))));
    }
    /**
     * TextUtils.equals treats two nulls as equal and null against non-null as unequal. Apart from
     * that, matching is exact, case-sensitive string equality.
     */
    public static OrderStatus intDistinguish(String status) {
        return (TextUtils.equals(status ,Shipments.action) ? Shipments :
                (TextUtils.equals(status,OrdersToBeReceived.action) ? OrdersToBeReceived :
                        (TextUtils.equals(status,TransactionCompletion.action) ? TransactionCompletion : (TextUtils.equals(status,AllOrders.action) ? AllOrders :AllOrders))));
    }
}
