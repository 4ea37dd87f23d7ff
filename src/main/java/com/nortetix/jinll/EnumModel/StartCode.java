/*
 * Pairs two start sources with the codes 1 and 2. discern maps a code back to its constant and
 * falls back to ShipmentsActivity.
 */
package com.nortetix.jinll.EnumModel;

public enum  StartCode {
    ShipmentsActivity(1),
    IncomeDetailActivity(2),
    ;

    int Code;

    private StartCode(int code) {
        Code = code;
    }

    public int getCode() {
        return Code;
    }

    /**
     * Code 2 gives IncomeDetailActivity, and every other code, such as 0, 1 or 3, gives
     * ShipmentsActivity.
     */
    public static StartCode discern(int code) {
        return (code == ShipmentsActivity.getCode() ? ShipmentsActivity :
                    (code == IncomeDetailActivity.getCode() ? IncomeDetailActivity
                    :ShipmentsActivity));
    }
}
