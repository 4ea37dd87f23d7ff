/*
 * Wires the main menu layout to its activity. The constructor looks up the toolbar, the version
 * label and seven nav views, stores five of the nav views as activity fields, and routes all seven
 * through debounced listeners to the single onClick, which must tell them apart by the view it
 * receives. The private view fields keep every view that carries a listener so unbind can detach
 * it, including the two views the activity has no field for. Both calls belong on the UI thread,
 * the constructor first, and unbind may run only once.
 */
package com.nortetix.jinll.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;

/**
 * <pre>
 * desc   : 主页面 ViewBinding
 * </pre>
 */

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeat call.
     */
    protected T target;

    /**
     * Views that carry the onClick listener, kept so unbind can detach it. The generated bindings
     * name these after the numeric id, which is not known here, so the id's name is used instead.
     */
    private View viewActionBarShipments;
    private View viewActionBarReceiving;
    private View viewActionBarEvaluate;
    private View viewActionBarIndent;
    private View viewActionBarIncome;
    private View viewActionBarBaby;
    private View viewActionCancel;

    /**
     * Must run after the activity's content view is set, because every lookup here is required and
     * throws on a missing id.
     */
    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Holds each clickable view long enough to keep it in a private field before it is cast
        // for the activity.
        View view;
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.versionsCode = Utils.findRequiredViewAsType(source, R.id.m_versions, "field 'versionsCode'", TextView.class);
        // Each nav button is bound as a field and as a click source for onClick; the debouncing
        // listener drops a tap that comes right after another.
        view = Utils.findRequiredView(source, R.id.action_bar_shipments, "field 'shipmentsBar' and method 'onClick'");
        target.shipmentsBar = Utils.castView(view, R.id.action_bar_shipments, "field 'shipmentsBar'", ImageView.class);
        viewActionBarShipments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every nav listener calls the same onClick with the tapped view, so onClick must
                // branch on that view or its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bar_receiving, "field 'receivingBar' and method 'onClick'");
        target.receivingBar = Utils.castView(view, R.id.action_bar_receiving, "field 'receivingBar'", ImageView.class);
        viewActionBarReceiving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bar_evaluate, "field 'evaluateBar' and method 'onClick'");
        target.evaluateBar = Utils.castView(view, R.id.action_bar_evaluate, "field 'evaluateBar'", ImageView.class);
        viewActionBarEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bar_indent, "field 'indentBar' and method 'onClick'");
        target.indentBar = Utils.castView(view, R.id.action_bar_indent, "field 'indentBar'", ImageView.class);
        viewActionBarIndent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view action_bar_income is stored in the field statisticsBar; the id and field names
        // differ, so search by id when tracing this button.
        view = Utils.findRequiredView(source, R.id.action_bar_income, "field 'statisticsBar' and method 'onClick'");
        target.statisticsBar = Utils.castView(view, R.id.action_bar_income, "field 'statisticsBar'", ImageView.class);
        viewActionBarIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The goods-management and log-out views are bound only for their clicks; the activity
        // keeps no field for them.
        view = Utils.findRequiredView(source, R.id.action_bar_baby, "method 'onClick'");
        viewActionBarBaby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // action_cancel also goes to onClick, so it must be told apart there just like the nav
        // buttons.
        view = Utils.findRequiredView(source, R.id.action_cancel, "method 'onClick'");
        viewActionCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call arrives here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the five nav views that have fields are cleared here; the two views without fields
        // are reached through the private fields below.
        target.toolbarTv = null;
        target.toolbar = null;
        target.versionsCode = null;
        target.shipmentsBar = null;
        target.receivingBar = null;
        target.evaluateBar = null;
        target.indentBar = null;
        target.statisticsBar = null;

        // Detaching the listeners stops later clicks from reaching a torn-down activity.
        viewActionBarShipments.setOnClickListener(null);
        viewActionBarShipments = null;
        viewActionBarReceiving.setOnClickListener(null);
        viewActionBarReceiving = null;
        viewActionBarEvaluate.setOnClickListener(null);
        viewActionBarEvaluate = null;
        viewActionBarIndent.setOnClickListener(null);
        viewActionBarIndent = null;
        viewActionBarIncome.setOnClickListener(null);
        viewActionBarIncome = null;
        viewActionBarBaby.setOnClickListener(null);
        viewActionBarBaby = null;
        viewActionCancel.setOnClickListener(null);
        viewActionCancel = null;

        // Clearing target last keeps it usable for the steps above and marks the binding as
        // released.
        this.target = null;
    }
}
