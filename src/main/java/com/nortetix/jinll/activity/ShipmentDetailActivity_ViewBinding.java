/*
 * Binds ShipmentDetailActivity's view fields to views found inside a source view, and routes
 * clicks on the confirm button to the activity's onClick. The constructor looks up each field's
 * view by id as a required view of the expected type and writes it directly into the activity's
 * fields, so those fields must stay accessible from this package. unbind undoes this: it nulls
 * every bound field, removes the click listener through the kept button reference and clears
 * target. Because target is cleared, unbind can succeed only once.
 */
package com.nortetix.jinll.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.custom.MyImagerView;

public class ShipmentDetailActivity_ViewBinding<T extends ShipmentDetailActivity> implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Confirm button kept after binding, so unbind can remove the listener set on it.
     */
    private View view2131624099;

    @UiThread
    public ShipmentDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception when the id is not in source or the view
        // has another type. The quoted description names the field in that message.
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.id_content_layout, "field 'mContentLayout'", ScrollView.class);
        target.LoadingIv = Utils.findRequiredViewAsType(source, R.id.not_or_error_iv, "field 'LoadingIv'", ImageView.class);
        target.LoadingTv = Utils.findRequiredViewAsType(source, R.id.not_or_error_tv, "field 'LoadingTv'", TextView.class);
        target.LoadingLayout = Utils.findRequiredViewAsType(source, R.id.not_or_error_layout, "field 'LoadingLayout'", LinearLayout.class);
        // This button is looked up and cast in two steps because the raw view is also needed for
        // the listener. Its description names both the field and the onClick method.
        view = Utils.findRequiredView(source, R.id.id_Confirmation, "field 'mConfirm' and method 'onClick'");
        target.mConfirm = Utils.castView(view, R.id.id_Confirmation, "field 'mConfirm'", Button.class);
        view2131624099 = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that come in quick
        // succession, so a double tap does not start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final and captured here, so each click calls onClick on the activity
                // bound at construction time.
                target.onClick();
            }
        });
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.id_GoodsImg, "field 'mGoodsImg'", MyImagerView.class);
        target.mReceiveName = Utils.findRequiredViewAsType(source, R.id.id_ReceiveName, "field 'mReceiveName'", TextView.class);
        target.mHostCity = Utils.findRequiredViewAsType(source, R.id.id_HostCity, "field 'mHostCity'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.id_Address, "field 'mAddress'", TextView.class);
        target.mTelPhone = Utils.findRequiredViewAsType(source, R.id.id_TelPhone, "field 'mTelPhone'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.id_OrderNumber, "field 'mOrderNumber'", TextView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.id_GoodsName, "field 'mGoodsName'", TextView.class);
        target.mGoodsModelName = Utils.findRequiredViewAsType(source, R.id.id_GoodsModelName, "field 'mGoodsModelName'", TextView.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.id_Num, "field 'mNum'", TextView.class);
        target.mRealPayment = Utils.findRequiredViewAsType(source, R.id.id_RealPayment, "field 'mRealPayment'", TextView.class);
        target.mMeetTime = Utils.findRequiredViewAsType(source, R.id.id_MeetTime, "field 'mMeetTime'", TextView.class);
        target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.id_OrderRemark, "field 'mOrderRemark'", TextView.class);
        target.mDescribe = Utils.findRequiredViewAsType(source, R.id.id_describe, "field 'mDescribe'", TextView.class);
        target.mGoodsNameTop = Utils.findRequiredViewAsType(source, R.id.id_GoodsName_top, "field 'mGoodsNameTop'", TextView.class);
        target.mConcessionalRate = Utils.findRequiredViewAsType(source, R.id.id_Concessional_rate, "field 'mConcessionalRate'", TextView.class);
        target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.id_Original_price, "field 'mOriginalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are cleared so the activity no longer holds views after unbinding.
        target.toolbarTv = null;
        target.toolbar = null;
        target.mContentLayout = null;
        target.LoadingIv = null;
        target.LoadingTv = null;
        target.LoadingLayout = null;
        target.mConfirm = null;
        target.mGoodsImg = null;
        target.mReceiveName = null;
        target.mHostCity = null;
        target.mAddress = null;
        target.mTelPhone = null;
        target.mOrderNumber = null;
        target.mGoodsName = null;
        target.mGoodsModelName = null;
        target.mNum = null;
        target.mRealPayment = null;
        target.mMeetTime = null;
        target.mOrderRemark = null;
        target.mDescribe = null;
        target.mGoodsNameTop = null;
        target.mConcessionalRate = null;
        target.mOriginalPrice = null;

        // The listener is removed before the reference is dropped, so the button can no longer
        // call back into this activity.
        view2131624099.setOnClickListener(null);
        view2131624099 = null;

        // Clearing target last marks this binding as used up for the check at the top.
        this.target = null;
    }
}
