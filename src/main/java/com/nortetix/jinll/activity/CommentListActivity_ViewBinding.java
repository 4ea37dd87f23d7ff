/*
 * Binds the seven annotated view fields of CommentListActivity. The constructor finds each view by
 * id under the given root and casts it to the field's type, and unbind sets every field back to
 * null. target holds the activity until unbind, and a second unbind throws IllegalStateException
 * because target is null by then.
 */
package com.nortetix.jinll.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public CommentListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent, quoting the field name. A layout
        // without any one of these ids therefore fails while binding, not on first use.
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.notOrErrorIv = Utils.findRequiredViewAsType(source, R.id.not_or_error_iv, "field 'notOrErrorIv'", ImageView.class);
        target.notOrErrorTv = Utils.findRequiredViewAsType(source, R.id.not_or_error_tv, "field 'notOrErrorTv'", TextView.class);
        target.notOrErrorLayout = Utils.findRequiredViewAsType(source, R.id.not_or_error_layout, "field 'notOrErrorLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTv = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.notOrErrorIv = null;
        target.notOrErrorTv = null;
        target.notOrErrorLayout = null;

        // Clearing target drops the reference to the activity and makes a repeat call fail with
        // the check above.
        this.target = null;
    }
}
