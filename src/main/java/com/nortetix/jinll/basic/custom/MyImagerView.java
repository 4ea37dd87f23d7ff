/*
 * Adds no behaviour to ImageView; with only the attribute constructor, it is meant to be inflated
 * from XML.
 */
package com.nortetix.jinll.basic.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义 ImageView，在布局文件中使用
 */
public class MyImagerView extends ImageView {

    /**
     * 布局文件加载时调用
     */
    public MyImagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
