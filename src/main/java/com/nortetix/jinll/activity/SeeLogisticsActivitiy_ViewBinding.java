/*
 * ButterKnife binder for SeeLogisticsActivitiy. The constructor finds each view by ID under the
 * given root and stores it in the matching activity field, and unbind clears those fields again.
 * Binding must come before the activity touches its views, and unbind works only once.
 */
package com.nortetix.jinll.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;

public class SeeLogisticsActivitiy_ViewBinding<T extends SeeLogisticsActivitiy> implements Unbinder {
  protected T target;

  @UiThread
  public SeeLogisticsActivitiy_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the ID is missing or the view is
    // of another type, and the quoted field name goes into that message.
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mExpressCom = Utils.findRequiredViewAsType(source, R.id.m_ExpressCom, "field 'mExpressCom'", TextView.class);
    target.mExpressNum = Utils.findRequiredViewAsType(source, R.id.m_ExpressNum, "field 'mExpressNum'", TextView.class);
    target.mExpressStatus = Utils.findRequiredViewAsType(source, R.id.m_ExpressStatus, "field 'mExpressStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.notOrErrorIv = Utils.findRequiredViewAsType(source, R.id.not_or_error_iv, "field 'notOrErrorIv'", ImageView.class);
    target.notOrErrorTv = Utils.findRequiredViewAsType(source, R.id.not_or_error_tv, "field 'notOrErrorTv'", TextView.class);
    target.notOrErrorLayout = Utils.findRequiredViewAsType(source, R.id.not_or_error_layout, "field 'notOrErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views; clearing target afterwards
    // marks this binder as used.
    target.toolbarTv = null;
    target.toolbar = null;
    target.mExpressCom = null;
    target.mExpressNum = null;
    target.mExpressStatus = null;
    target.mRecyclerView = null;
    target.notOrErrorIv = null;
    target.notOrErrorTv = null;
    target.notOrErrorLayout = null;

    this.target = null;
  }
}
