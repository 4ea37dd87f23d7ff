/*
 * Collects a courier choice and tracking number for a goods order and hands them to MainPayService
 * to save the delivery. The order id comes from the launching intent's action, and the caller's
 * start code from an extra. The service's reply returns through handleEventBus. On failure the
 * submit button is re-enabled; on success the start code decides where to go next.
 */
package com.nortetix.jinll.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortetix.jinll.EnumModel.Logistics;
import com.nortetix.jinll.EnumModel.StartCode;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.bean.OpResult;
import com.nortetix.jinll.basic.utils.LoadUtils;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.dto.DeliveryDTO;
import com.nortetix.jinll.service.MainPayService;

public class DetermineLogisticsActivity extends BaiscFunctionActivity {

    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.m_ExpressCom)
    TextView mExpressCom;
    @BindView(R.id.m_ExpressNum)
    EditText mExpressNum;
    @BindView(R.id.m_NumLayout)
    LinearLayout mNumLayout;
    @BindView(R.id.id_Confirmation)
    Button mConfirmation;

    /**
     * Order id, read from the intent's action string rather than from an extra.
     */
    private String GoodsOrderID;
    private Logistics[] values;
    /**
     * Selected courier; it starts as shunfeng and is replaced by the picker dialog.
     */
    private Logistics Choice;

    /**
     * Start code of the launching screen; it falls back to the ShipmentsActivity code when the
     * extra is absent.
     */
    private int Code;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_determine_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        GoodsOrderID = getIntent().getAction();
        Code = getIntent().getIntExtra(ShipmentDetailActivity.ARG_START_CODE, StartCode.ShipmentsActivity.getCode());
        initToolbar();
        values = Logistics.values();
        Choice = Logistics.shunfeng;
    }

    private void initToolbar() {
        toolbarTv.setText(getString(R.string.text_input_Logistics_information));
        setupToolbar(toolbar);
    }

    /**
     * Passes only when a courier is chosen and, unless it is SELF, the number is non-empty and at
     * least 8 characters long; for example "1234567" gets the valid-number snack. Each failure
     * shows a snack anchored to view and returns false.
     */
    private boolean isReady(View view, String Num) {
        boolean ready = false;
        if (Choice == null) {
            LogUtil.showSnack(this, view, getString(R.string.error_please_select_logistics));
        } else {
            if (Choice != Logistics.SELF) {
                if (TextUtils.isEmpty(Num)) {
                    LogUtil.showSnack(this, view, getString(R.string.error_please_enter_a_number));
                    return ready;
                }
                if (Num.length() < 8) {
                    LogUtil.showSnack(this, view, getString(R.string.error_please_enter_a_valid_number));
                    return ready;
                }
            }
            ready = true;
        }
        return ready;
    }

    @Override
    public void handleEventBus(EventBusMessage event) {
        // Only results for the save-delivery action are handled here.
        if (TextUtils.equals(event.getIntent(), MainPayService.ACTION_SAVE_DELIVERY))
            shuntEvent(event);
    }

    @Override
    protected void shuntEvent(EventBusMessage event) {
        // Progress is dismissed before branching; empty and failure both re-enable the button
        // through isFailure, with different messages.
        dismissProgress();
        switch (event.getState()) {
            case succeed:
                isSucceed(event);
                break;
            case empty:
                isFailure(getString(R.string.error_operation_failed));
                break;
            case failure:
                isFailure(getString(R.string.error_network_link_failure));
                break;
        }
    }

    private void isSucceed(EventBusMessage<OpResult> event) {
        OpResult result = event.getT();
        if (result.isSuccess()) {
            LogUtil.showToast(this, result.getMsg());
            // Only the ShipmentsActivity start code navigates: it saves the order id in
            // preferences under SHIPMENTS_RESULTCODE, then opens the shipments list. Any other
            // code just finishes.
            switch (StartCode.discern(Code)) {
                case ShipmentsActivity:
                    // 提交发货物流信息后返回发货列表
                    Intent intent = new Intent(this, ShipmentsActivity.class);
                    LoadUtils.saveToPreferences(this, ShipmentsActivity.SHIPMENTS_RESULTCODE, GoodsOrderID);
                    startActivity(intent);
                    break;
                case IncomeDetailActivity:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        } else
            isFailure(result.getMsg());
    }

    /**
     * Re-enables the submit button that onSubmit disabled.
     */
    private void isFailure(String hint) {
        LogUtil.showSnack(this, mConfirmation, hint);
        mConfirmation.setEnabled(true);
    }

    @OnClick(R.id.m_ExpressCom)
    public void onClick(View view) {
        // Items are the display texts of the Logistics values in enum order, so the tapped index
        // maps straight back into values.
        String[] data = new String[values.length];
        for (int i = 0; i < values.length; i++)
            data[i] = values[i].getText();

        final AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.error_please_select_logistics)).setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Choice = values[which];
                mExpressCom.setText(Choice.getText());
                // SELF needs no tracking number, so the field is hidden and cleared, which keeps a
                // stale number from being sent.
                mNumLayout.setVisibility(Choice == Logistics.SELF ? View.GONE : View.VISIBLE);
                if (Choice == Logistics.SELF)
                    mExpressNum.setText("");
            }
        });
        builder.show();
    }

    @OnClick(R.id.id_Confirmation)
    public void onSubmit(View view) {
        // Disabled first to block double submission; it is re-enabled here on invalid input, or by
        // isFailure after the service replies.
        view.setEnabled(false);
        String Num = mExpressNum.getText().toString();

        if (isReady(view, Num)) {
            // Sends the courier's display text and its enum name together with the order id and
            // number; for SELF the number is empty.
            DeliveryDTO dto = new DeliveryDTO(GoodsOrderID, Choice.getText(), Choice.name(), Num);
            Intent intent = new Intent(this, MainPayService.class);
            intent.setAction(MainPayService.ACTION_SAVE_DELIVERY);
            intent.putExtra(MainPayService.ARG_ACTION_SAVE_DELIVERY, dto);
            startService(intent);
            showProgress(view);
        } else
            view.setEnabled(true);
    }
}
