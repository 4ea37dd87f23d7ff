/*
 * Connects the goods-management layout to its activity. The constructor fills the activity's view
 * fields and gives three tab buttons and the search icon debounced click listeners that call back
 * into the activity; unbind undoes both. The private view fields hold the views that carry
 * listeners until unbind, because the search icon has no field on the activity to reach it by.
 * Both calls belong on the UI thread, and unbind works only once.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;

/**
 * <pre>
 * desc   : 商品管理 ViewBinding
 * </pre>
 */

public class GoodsManageActivity_ViewBinding<T extends GoodsManageActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; null marks a binding that is already
     * released.
     */
    protected T target;

    /**
     * Views that carry click listeners, kept so unbind can detach them; named after the id's
     * name because the numeric id is not known here.
     */
    private View viewMRemove;
    private View viewMOffer;
    private View viewMSort;
    private View viewMHuntIv;

    @UiThread
    public GoodsManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the raw View can be kept
        // for unbind before it is cast.
        View view;
        // Required lookups throw when a view is absent or has another class, so a layout change
        // that drops one of these ids fails at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.not_or_error_layout, "field 'mErrorLayout'", LinearLayout.class);
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.not_or_error_tv, "field 'mErrorTv'", TextView.class);
        target.mErrorIv = Utils.findRequiredViewAsType(source, R.id.not_or_error_iv, "field 'mErrorIv'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The three tabs are bound as fields and as click sources for onClick, which reads the
        // tab's tag.
        view = Utils.findRequiredView(source, R.id.m_remove, "field 'mRemove' and method 'onClick'");
        target.mRemove = Utils.castView(view, R.id.m_remove, "field 'mRemove'", RadioButton.class);
        viewMRemove = view;
        // The listener captures target, which is why the constructor parameter is final; it holds
        // the activity until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_offer, "field 'mOffer' and method 'onClick'");
        target.mOffer = Utils.castView(view, R.id.m_offer, "field 'mOffer'", RadioButton.class);
        viewMOffer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_sort, "field 'mSort' and method 'onClick'");
        target.mSort = Utils.castView(view, R.id.m_sort, "field 'mSort'", RadioButton.class);
        viewMSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search icon is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.m_hunt_iv, "method 'onHuntClick'");
        viewMHuntIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onHuntClick takes no argument, so the tapped view is not passed on.
                target.onHuntClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target is nulled below and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to these views.
        target.toolbar = null;
        target.mSwipeRefreshLayout = null;
        target.mErrorLayout = null;
        target.mErrorTv = null;
        target.mErrorIv = null;
        target.mRecyclerView = null;
        target.mRemove = null;
        target.mOffer = null;
        target.mSort = null;

        // Detaching the listeners stops later clicks from reaching a torn-down activity.
        viewMRemove.setOnClickListener(null);
        viewMRemove = null;
        viewMOffer.setOnClickListener(null);
        viewMOffer = null;
        viewMSort.setOnClickListener(null);
        viewMSort = null;
        viewMHuntIv.setOnClickListener(null);
        viewMHuntIv = null;

        this.target = null;
    }
}
