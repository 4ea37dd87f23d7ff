/*
 * Connects IncomeDetailActivity's annotated fields to the views in its inflated layout by resource
 * id and forwards clicks on toolbar_tv and toolbar_iv to its onClick. The constructor must run
 * after the layout exists, because each lookup needs the view to be present. unbind is the reverse
 * step: it nulls every field and click listener it set and can run only once.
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
 * desc   : 查看明细 ViewBinding
 * </pre>
 */

public class IncomeDetailActivity_ViewBinding<T extends IncomeDetailActivity> implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from toolbar_tv.
     */
    private View view2131624193;
    /**
     * Kept only so unbind can remove the click listener from toolbar_iv, which has no field in the
     * activity.
     */
    private View view2131624194;

    @UiThread
    public IncomeDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with this description if toolbar_tv is missing from the layout; the same view
        // serves as both a field and a click source.
        view = Utils.findRequiredView(source, R.id.toolbar_tv, "field 'toolbarTv' and method 'onClick'");
        target.toolbarTv = Utils.castView(view, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        view2131624193 = view;
        // The debouncing listener drops a second click that comes within the same frame, so one
        // tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are only bound to fields; none of them gets a listener.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ErrorIv = Utils.findRequiredViewAsType(source, R.id.not_or_error_iv, "field 'ErrorIv'", ImageView.class);
        target.ErrorTv = Utils.findRequiredViewAsType(source, R.id.not_or_error_tv, "field 'ErrorTv'", TextView.class);
        target.ErrorLayout = Utils.findRequiredViewAsType(source, R.id.not_or_error_layout, "field 'ErrorLayout'", LinearLayout.class);
        target.toolbarInputTv = Utils.findRequiredViewAsType(source, R.id.toolbar_input_tv, "field 'toolbarInputTv'", EditText.class);
        // toolbar_iv is looked up only for its click, so no cast or field assignment follows.
        view = Utils.findRequiredView(source, R.id.toolbar_iv, "method 'onClick'");
        view2131624194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of running on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity stop holding views after unbinding.
        target.toolbarTv = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.ErrorIv = null;
        target.ErrorTv = null;
        target.ErrorLayout = null;
        target.toolbarInputTv = null;

        // Detaching the listeners breaks the link from each view back to the activity.
        view2131624193.setOnClickListener(null);
        view2131624193 = null;
        view2131624194.setOnClickListener(null);
        view2131624194 = null;

        this.target = null;
    }
}
