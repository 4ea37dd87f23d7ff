package com.nortetix.jinll.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;

/**
 * <pre>
 * desc   : 填写物流信息 ViewBinding
 * </pre>
 */

public class DetermineLogisticsActivity_ViewBinding<T extends DetermineLogisticsActivity> implements Unbinder {
    /**
     * Cleared in unbind, so a second unbind throws.
     */
    protected T target;

    /**
     * Views that carry click listeners, kept so unbind can detach them; named after the id's
     * name because the numeric id is not known here.
     */
    private View viewMExpressCom;
    private View viewIdConfirmation;

    /**
     * Runs on the UI thread. Every listed id must be present in source with the named view type,
     * or the constructor throws; the quoted string names the field or method in that error.
     */
    @UiThread
    public DetermineLogisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The courier view is bound as a field and as the click source that opens the courier
        // list.
        view = Utils.findRequiredView(source, R.id.m_ExpressCom, "field 'mExpressCom' and method 'onClick'");
        target.mExpressCom = Utils.castView(view, R.id.m_ExpressCom, "field 'mExpressCom'", TextView.class);
        viewMExpressCom = view;
        // The listener calls the captured target, not this.target, so it would still reach the
        // activity after unbind unless unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mExpressNum = Utils.findRequiredViewAsType(source, R.id.m_ExpressNum, "field 'mExpressNum'", EditText.class);
        target.mNumLayout = Utils.findRequiredViewAsType(source, R.id.m_NumLayout, "field 'mNumLayout'", LinearLayout.class);
        // The confirm button is looked up once for the field and for the submit click; debouncing
        // drops a second tap that comes right behind the first.
        view = Utils.findRequiredView(source, R.id.id_Confirmation, "field 'mConfirmation' and method 'onSubmit'");
        target.mConfirmation = Utils.castView(view, R.id.id_Confirmation, "field 'mConfirmation'", Button.class);
        viewIdConfirmation = view;
        // onSubmit receives the clicked view, which is the same object as mConfirmation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the null check and all the clearing act on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTv = null;
        target.toolbar = null;
        target.mExpressCom = null;
        target.mExpressNum = null;
        target.mNumLayout = null;
        target.mConfirmation = null;

        // Detaching the listeners stops later clicks from reaching a torn-down activity.
        viewMExpressCom.setOnClickListener(null);
        viewMExpressCom = null;
        viewIdConfirmation.setOnClickListener(null);
        viewIdConfirmation = null;

        // Cleared last, so a failure above leaves the binder bound and unbind can be called again.
        this.target = null;
    }
}
