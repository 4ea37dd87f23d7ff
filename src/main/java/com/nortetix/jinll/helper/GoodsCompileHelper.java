/*
 * Shows a list of models as rows inflated from one layout into a LinearLayout. Each row moves
 * between view and edit modes using the holder's compile flag and its CreateState. Subclasses fill
 * each row in onBindView. The edit, delete and icon buttons report to an optional listener through
 * isSaveModel and onIcon. setConView must be called before setAdapter or addViewToLayout, since
 * both write to that layout.
 */
package com.nortetix.jinll.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nortetix.jinll.EnumModel.CreateState;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.model.GoodsTypeBox;

import java.util.List;

public abstract class GoodsCompileHelper<T> {


    private LinearLayout ConView;

    private int LayoutRes;

    private OnStateChangeClickListener<T> mListener;

    private LayoutInflater mInflater;

    public GoodsCompileHelper(int layoutRes, LayoutInflater inflater) {
        LayoutRes = layoutRes;
        mInflater = inflater;
    }

    public void setConView(LinearLayout conView) {
        ConView = conView;
    }

    public void setListener(OnStateChangeClickListener<T> listener) {
        mListener = listener;
    }

    /**
     * Clears the layout first so a repeated call replaces the rows. Each row is inserted at index
     * 0, so a list [A, B, C] shows C at the top and A at the bottom.
     */
    public void setAdapter(List<T> list) {
        ConView.removeAllViews();
        for (T model : list) {
            addViewToLayout(model);
        }
    }

    public void addViewToLayout(T model) {
        View view = mInflater.inflate(LayoutRes, null);
        GoodsTypeBox viewHolder = new GoodsTypeBox(view);
        onBindView(model, viewHolder);
        // Sets the labels and enabled state from the compile flag the holder starts with, before
        // any listener is attached.
        UpButtons(viewHolder, viewHolder.isCompile());
        initViewListener(model, viewHolder);
        ConView.addView(viewHolder.getContentView(), 0);
    }

    /**
     * Same as the one-argument form, but the holder starts in the given CreateState; the delete
     * button checks that state to skip rows still marked add.
     */
    public void addViewToLayout(T model, CreateState state) {
        View view = mInflater.inflate(LayoutRes, null);
        GoodsTypeBox viewHolder = new GoodsTypeBox(view, state);
        onBindView(model, viewHolder);
        UpButtons(viewHolder, viewHolder.isCompile());
        initViewListener(model, viewHolder);
        ConView.addView(viewHolder.getContentView(), 0);
    }

    private void initViewListener(T model, GoodsTypeBox viewHolder) {

        //编辑按钮
        viewHolder.getEditButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In edit mode this press finishes editing. A row that is not new is marked
                // update, a new row keeps add, and the listener receives the model in both cases.
                if (viewHolder.isCompile()) {//完成编辑并保存
                    UpButtons(viewHolder, false);

                    if (viewHolder.getState() != CreateState.add) {
                        viewHolder.setState(CreateState.update);
                    }

                    if (mListener != null) {
                        mListener.isSaveModel(model, viewHolder);
                    }

                } else {
                    UpButtons(viewHolder, true);
                }

            }

        });
        //删除按钮
        viewHolder.getDeleteButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // In edit mode delete acts as cancel: it leaves editing and rebinds the original
                // model, so unsaved input in the row is overwritten.
                if (viewHolder.isCompile()) {
                    UpButtons(viewHolder, false);
                    onBindView(model, viewHolder);
                } else {
                    // Outside edit mode, only rows not in the add state are marked delete and
                    // reported. The row stays in the layout until deleteView removes it.
                    if (viewHolder.getState() != CreateState.add) {
                        viewHolder.setState(CreateState.delete);
                        if (mListener != null) {
                            mListener.isSaveModel(model, viewHolder);
                        }
                    }
                }

            }
        });

        //点击图片
        viewHolder.getIcon().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.E("\u70b9\u51fb\u56fe\u7247" + viewHolder.isCompile() + "++" + viewHolder.getState());
                if (mListener != null) {
                    mListener.onIcon(model, viewHolder);
                }

            }
        });
    }

    public void deleteView(GoodsTypeBox viewHolder) {
        ConView.removeView(viewHolder.getContentView());
    }

    /**
     * Changes both labels, the compile flag and the holder's enabled state together, so the labels
     * always match whether the row is editable.
     */
    public void UpButtons(GoodsTypeBox viewHolder, boolean isCompile) {
        viewHolder.getEditButton().setText(isCompile ? "\u5b8c\u6210" : "\u7f16\u8f91");
        viewHolder.getDeleteButton().setText(isCompile ? "\u653e\u5f03" : "\u5220\u9664");
        viewHolder.setCompile(isCompile);
        viewHolder.setEnabled(isCompile);
    }

    /**
     * 数据绑定
     *
     * @param model
     * @param viewHolder
     */
    protected abstract void onBindView(T model, GoodsTypeBox viewHolder);

    public interface OnStateChangeClickListener<T> {

        /**
         * 点击图片
         *
         * @param model
         */
        void onIcon(T model, GoodsTypeBox viewHolder);

        /**
         * 保存或删除时调用
         *
         * @param model
         */
        void isSaveModel(T model, GoodsTypeBox viewHolder);
    }
}
