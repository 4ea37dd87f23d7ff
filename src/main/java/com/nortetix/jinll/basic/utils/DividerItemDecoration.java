/*
 * Draws a horizontal line under each RecyclerView row except the last and reserves that much space
 * below the row. getItemOffsets adds the gap during layout and onDraw paints the drawable into it;
 * both use the same height and the same last-row rule, so the line and the gap match. When the
 * drawable is null, neither adds anything.
 */
package com.nortetix.jinll.basic.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：默认使用主题中的 android:listDivider，也可以传入自己的 drawable
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * 列表方向；目前只有竖直列表（分割线是行与行之间的横线）
     */
    public enum Orientation {
        VERTICAL
    }

    private final Drawable mDivider;

    /**
     * 使用主题中的 android:listDivider
     */
    public DividerItemDecoration(Context context, Orientation orientation) {
        // Index 0 of the TypedArray is listDivider, the only entry in ATTRS; the array must be
        // recycled after it is read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 使用指定的 drawable
     */
    public DividerItemDecoration(Context context, Orientation orientation, @DrawableRes int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Thickness of the line: the drawable's own height, at least one pixel (a colour drawable has
     * no height of its own).
     */
    private int getDividerHeight() {
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    /**
     * The last item gets no line, so lines sit only between items.
     */
    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // With 5 items, positions 0 to 3 get a line, while position 4 and a child that is not
        // attached to the adapter (NO_POSITION) do not.
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Lines span the list's width inside its padding, not the row's own margins.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just below the row and its bottom margin, shifted by the row's translation so
            // the line follows rows that are animating.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + getDividerHeight());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || !hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, getDividerHeight());
        }
    }
}
