/*
 * Shows the logistics of one order. The order ID comes from the starting intent, queryList starts
 * a loading animation and asks LogisticsService for the data, and the service's EventBus reply is
 * routed through handleEventBus and shuntEvent. Success fills the carrier, tracking number and
 * status lines and the track list. An empty result fills the header lines and shows a no-data
 * notice. Failure shows the error view, and a double click on it reloads.
 */
package com.nortetix.jinll.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nortetix.jinll.R;
import com.nortetix.jinll.adapter.SeeLogisticsAdapter;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.LogisticsBean;
import com.nortetix.jinll.service.LogisticsService;

public class SeeLogisticsActivitiy extends BaiscFunctionActivity {
    /**
     * Extra key under which a caller puts the order ID; init reads it and queryList forwards it to
     * the service.
     */
    public static final String ACTION_SEE_LOGISTICS_ORDER_NUMBER =
            "com.nortetix.jinll.activity.SeeLogisticsActivitiy.orderNumber";
    /**
     * 设置标题
     */
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 物流供应商
     */
    @BindView(R.id.m_ExpressCom)
    TextView mExpressCom;
    /**
     * 物流单号
     */
    @BindView(R.id.m_ExpressNum)
    TextView mExpressNum;
    /**
     * 物流状态
     */
    @BindView(R.id.m_ExpressStatus)
    TextView mExpressStatus;
    /**
     * 物流列表
     */
    @BindView(R.id.id_RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 无网络或者内部异常 相关 页面配置
     */
    @BindView(R.id.not_or_error_iv)
    ImageView notOrErrorIv;

    @BindView(R.id.not_or_error_tv)
    TextView notOrErrorTv;

    @BindView(R.id.not_or_error_layout)
    LinearLayout notOrErrorLayout;

    /**
     * Read once in init and sent with every query, reloads included.
     */
    private String GoodsOrderID;

    private SeeLogisticsAdapter mAdapter;
    private LoadAnimManage manage;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_see_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        GoodsOrderID = getIntent().getStringExtra(ACTION_SEE_LOGISTICS_ORDER_NUMBER);
        LogUtil.E(GoodsOrderID);
        toolbarTv.setText(getString(R.string.text_View_Logistics));
        setupToolbar(toolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // LoadAnimManage switches between the list and the error layout, using the image and text
        // views for the message.
        manage = new LoadAnimManage(mRecyclerView, notOrErrorLayout, this, notOrErrorIv, notOrErrorTv);
    }

    /**
     * 启动服务获取物流数据
     */
    @Override
    protected void queryList() {
        manage.showAnim();
        Intent intent = new Intent(this, LogisticsService.class);
        intent.setAction(LogisticsService.ACTION_GET_LOGISTICS_LIST);
        intent.putExtra(LogisticsService.ARG_GET_LOGISTICS_LIST, GoodsOrderID);
        startService(intent);
    }

    @Override
    protected void initListen() {
        // A double click on the error view repeats the whole query with the same order ID.
        manage.setDoubleClick(new LoadAnimManage.onDoubleClick() {
            @Override
            public void click() {
                queryList();
            }
        });
    }

    @Override
    public void handleEventBus(EventBusMessage event) {
        switch (event.getIntent()) {
            case LogisticsService.ACTION_GET_LOGISTICS_LIST:
                shuntEvent(event);
                break;
        }
    }


    @Override
    protected void shuntEvent(EventBusMessage event) {
        // Stopped before the switch, so every outcome, failure included, ends the animation
        // started in queryList.
        manage.stopAnim();
        switch (event.getState()) {
            case succeed:
                isSucceed(event);
                break;
            case empty:
                upTextContext(event);
                // The empty case still reads the carrier fields from the payload, even though
                // there are no track entries.
                manage.isError(true, "无物流信息");
                break;
            case failure:
                manage.isError(true);
                break;
        }
    }

    /**
     * 数据加载成功
     */
    private void isSucceed(EventBusMessage<LogisticsBean> event) {
        LogisticsBean t = event.getT();
        upTextContext(event);
        // The adapter is made on the first success and reused afterwards, so a reload replaces its
        // list instead of setting a new adapter.
        if (mAdapter == null) {
            mAdapter = new SeeLogisticsAdapter(this, t.getLogisticsInfo());
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateList(t.getLogisticsInfo());
        }
    }

    private void upTextContext(EventBusMessage<LogisticsBean> event) {
        LogisticsBean bean = event.getT();
        setJointString(mExpressCom, R.string.joint_Express_Com, bean.getExpressCom());
        setJointString(mExpressNum, R.string.joint_Express_Num, bean.getExpressNum());
        setJointString(mExpressStatus, R.string.joint_Express_Status, bean.getExpressStatus());
    }

    /**
     * 拼接字符串
     */
    private void setJointString(TextView view, @StringRes int sRes, String con) {
        // con is put into the resource's format specifier; for example, the carrier name goes into
        // the joint_Express_Com text.
        view.setText(String.format(getString(sRes), con));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the load manager after the base class has torn down.
        manage.recycle();
    }
}
