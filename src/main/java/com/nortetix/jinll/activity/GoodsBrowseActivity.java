/*
 * Screen that shows the goods-browse layout and defines ARG_GOODS_BEAN as an intent extra key; its
 * init does nothing.
 */
package com.nortetix.jinll.activity;

import android.os.Bundle;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;

public class GoodsBrowseActivity extends BaiscFunctionActivity {

    public static final String ARG_GOODS_BEAN = "com.nortetix.jinll.activity.GoodsBrowseActivity.GoodsBean";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_goods_browse;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

}
