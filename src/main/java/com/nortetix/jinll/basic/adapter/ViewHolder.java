package com.nortetix.jinll.basic.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用的 item 控件容器：按 id 查找控件并缓存
 */
public class ViewHolder {

    /**
     * Views already looked up, keyed by id, so each findViewById runs once per row view.
     */
    private final SparseArray<View> mViews;
    private final View mConvertView;

    public ViewHolder(View convertView) {
        this.mConvertView = convertView;
        this.mViews = new SparseArray<>();
    }

    /**
     * 按 id 获取控件；id 不在布局中时返回 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        // A missing id stores null, which reads back as absent, so the lookup runs again on every
        // call for it.
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked here. A wrong T fails with ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    public TextView getTextView(int id) {
        return get(id);
    }

    public ImageView getImageView(int id) {
        return get(id);
    }

    /**
     * 设置 TextView 的文字
     */
    public void setText(int id, CharSequence text) {
        // Throws NullPointerException if the id is not in the row, and ClassCastException if the
        // view is not a TextView.
        getTextView(id).setText(text);
    }

    /**
     * item 的根布局
     */
    public View getConvertView() {
        return mConvertView;
    }
}
