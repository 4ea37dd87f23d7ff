/*
 * Binds the goods search screen's list, toolbar, title and input box to the activity's fields, and
 * later releases them. Call the constructor on the UI thread once the layout exists, and call
 * unbind once. No listeners are set here, so unbind only clears fields.
 */
package com.nortetix.jinll.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;

/**
 * <pre>
 * desc   : 商品搜索 ViewBinding
 * </pre>
 */

public class GoodsHuntActivity_ViewBinding<T extends GoodsHuntActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsHuntActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view has another
        // class, and the message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.InputTv = Utils.findRequiredViewAsType(source, R.id.toolbar_input_tv, "field 'InputTv'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.toolbar = null;
        target.toolbarTv = null;
        target.InputTv = null;

        this.target = null;
    }
}
