/*
 * Connects IncomeStatisticsActivity's annotated fields to the views of its inflated layout by
 * resource id. It also attaches debounced click listeners to toolbar_tv and toolbar_iv, both of
 * which call the activity's onClick. Both of these views are kept as fields in the activity and in
 * this binding, so unbind can clear the fields and then detach both listeners. unbind nulls
 * this.target at the end, so a second call throws.
 */
package com.nortetix.jinll.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;

/**
 * <pre>
 * desc   : 收益统计详情 ViewBinding
 * </pre>
 */

public class IncomeStatisticsActivity_ViewBinding<T extends IncomeStatisticsActivity> implements Unbinder {
    /**
     * Bound activity, or null once unbind has run.
     */
    protected T target;

    /**
     * Held so unbind can detach the listener from toolbar_tv.
     */
    private View view2131624193;
    /**
     * Held so unbind can detach the listener from toolbar_iv.
     */
    private View view2131624194;

    @UiThread
    public IncomeStatisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with this description if toolbar_tv is missing; the description names both the
        // field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.toolbar_tv, "field 'toolbarTv' and method 'onClick'");
        target.toolbarTv = Utils.castView(view, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        view2131624193 = view;
        // The debouncing listener ignores a repeat click posted in the same frame, so a double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Unlike the detail binding, toolbar_iv is also assigned to a field here.
        view = Utils.findRequiredView(source, R.id.toolbar_iv, "field 'toolbarIv' and method 'onClick'");
        target.toolbarIv = Utils.castView(view, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
        view2131624194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound only as fields; a missing or wrongly typed view fails here while the binding
        // is built.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ErrorIv = Utils.findRequiredViewAsType(source, R.id.not_or_error_iv, "field 'ErrorIv'", ImageView.class);
        target.ErrorTv = Utils.findRequiredViewAsType(source, R.id.not_or_error_tv, "field 'ErrorTv'", TextView.class);
        target.ErrorLayout = Utils.findRequiredViewAsType(source, R.id.not_or_error_layout, "field 'ErrorLayout'", LinearLayout.class);
        target.toolbarInputTv = Utils.findRequiredViewAsType(source, R.id.toolbar_input_tv, "field 'toolbarInputTv'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops every view reference the constructor assigned to the activity.
        target.toolbarTv = null;
        target.toolbarIv = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.ErrorIv = null;
        target.ErrorTv = null;
        target.ErrorLayout = null;
        target.toolbarInputTv = null;

        // Detaches both click listeners so the views no longer reach the activity.
        view2131624193.setOnClickListener(null);
        view2131624193 = null;
        view2131624194.setOnClickListener(null);
        view2131624194 = null;

        // Marks the binding as cleared for the check above.
        this.target = null;
    }
}
