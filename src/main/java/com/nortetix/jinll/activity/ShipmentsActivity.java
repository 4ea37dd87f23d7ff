/*
 * Lists shipment orders of one status and opens the detail screen for a tapped order. The
 * launching intent's action picks the status: it sets the toolbar title and the status code that
 * queryList sends to MainPayService. queryList is run by pull-to-refresh and by the loading
 * helper's double-click callback. The reply returns on the event bus and is routed through
 * handleEventBus and shuntEvent to isSucceed or an error state. On restart, an order ID saved in
 * SharedPreferences under SHIPMENTS_RESULTCODE marks the matching row as awaiting receipt, and the
 * saved ID is then cleared.
 */
package com.nortetix.jinll.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nortetix.jinll.EnumModel.OrderStatus;
import com.nortetix.jinll.EnumModel.StartCode;
import com.nortetix.jinll.R;
import com.nortetix.jinll.adapter.ShipmentsAdapter;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.utils.DividerItemDecoration;
import com.nortetix.jinll.basic.utils.LoadUtils;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.Orderlist;
import com.nortetix.jinll.service.MainPayService;

import java.util.ArrayList;
import java.util.Collections;

public class ShipmentsActivity extends BaiscFunctionActivity {


    /**
     * Preference key holding the ID of an order whose status changed while another screen was
     * open. An empty value means nothing is pending.
     */
    public static final String SHIPMENTS_RESULTCODE = "com.nortetix.jinll.activity.ShipmentsActivity.resultCode";
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.not_or_error_iv)
    ImageView notOrErrorIv;
    @BindView(R.id.not_or_error_tv)
    TextView notOrErrorTv;
    @BindView(R.id.not_or_error_layout)
    LinearLayout notOrErrorLayout;

    private ShipmentsAdapter adapter;
    /**
     * The rows shown and the rows indexed on tap. isSucceed replaces this reference with each
     * reply's list.
     */
    private ArrayList<Orderlist> list;
    /**
     * 动画管理
     */
    private LoadAnimManage manage;
    /**
     * Status code sent with every list request, taken from the launching intent's action in init.
     */
    private int statusCode;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_shipment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before the first queryList, which sends statusCode to the service.
        statusCode = initStatusCode(getIntent().getAction(), toolbarTv);

        setupToolbar(toolbar);
        /**
         *  创建一个线性布局管理器
         */
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.Orientation.VERTICAL));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        list = new ArrayList<>();
        adapter = new ShipmentsAdapter(this, list);
        mRecyclerView.setAdapter(adapter);

        manage = new LoadAnimManage(mSwipeRefreshLayout, notOrErrorLayout, this, notOrErrorIv, notOrErrorTv);
    }


    @Override
    protected void initListen() {
        /**
         *  刷新
         */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once because queryList shows manage's own loading
                // animation instead.
                mSwipeRefreshLayout.setRefreshing(false);
                queryList();
            }
        });

        manage.setDoubleClick(new LoadAnimManage.onDoubleClick() {
            @Override
            public void click() {
                queryList();
            }
        });

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current list field, so a tap maps to the rows from the
                // latest reply.
                Orderlist orderlist = list.get(position);
                // The row is marked read before the detail screen opens, and notifyDataSetChanged
                // then redraws it in its read state.
                orderlist.setReadStatus(true);
                Intent ShipmentDetail = new Intent(ShipmentsActivity.this, ShipmentDetailActivity.class);
                ShipmentDetail.putExtra(ShipmentDetailActivity.ARG_ORDER_LIST_OBJ, orderlist);
                // The start code tells the detail screen it was opened from this list.
                ShipmentDetail.putExtra(ShipmentDetailActivity.ARG_START_CODE, StartCode.ShipmentsActivity.getCode());
                startActivity(ShipmentDetail);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void queryList() {
        manage.showAnim();
        Intent intent = new Intent(this, MainPayService.class);
        intent.setAction(MainPayService.ACTION_GET_SHIPMENT_LIST);
        intent.putExtra(MainPayService.ARG_ACTION_GET_SHIPMENT_LIST, statusCode);
        startService(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        /*
        得到 保存在SharedPreferences 中的订单ID
         */
        String s = LoadUtils.readFromPreferences(this, SHIPMENTS_RESULTCODE, "");
        // An empty string is the default for a missing key, so only a saved order ID triggers an
        // update.
        if(!TextUtils.isEmpty(s)){
            UpdateAdapter(s);
        }
    }

    /**
     * @param orderID 替换适配数据
     */
    private void UpdateAdapter(String orderID) {
        // When the list is empty the saved ID is left in place, so it is applied on a later
        // restart once rows exist.
        if(list!=null&&list.size()>0){
            // Only the first row whose goods order ID matches is changed. If none matches, the
            // list is still pushed to the adapter and the saved ID is still cleared.
            for (Orderlist o:list) {
                if(orderID.equals(o.getGoodsOrderID())){
                    o.setGoodsStatus(OrderStatus.OrdersToBeReceived.getCode());
                    break;
                }
            }
            adapter.updateList(list);
            // The saved ID is cleared after use, so the same change is not applied again on the
            // next restart.
            LoadUtils.saveToPreferences(this, SHIPMENTS_RESULTCODE,"");
        }
    }

    private int initStatusCode(String intent, TextView toolbarTv) {
        // The action string selects the status. Its hint becomes the toolbar title and its code
        // becomes the request parameter.
        OrderStatus orderStatus = OrderStatus.intDistinguish(intent);
        toolbarTv.setText(orderStatus.getHint());
        return orderStatus.getCode();
    }


    @Override
    public void handleEventBus(EventBusMessage event) {
        // Only replies to the shipment list request are handled, and events with any other action
        // are ignored.
        switch (event.getIntent()) {
            case MainPayService.ACTION_GET_SHIPMENT_LIST:
                shuntEvent(event);
                break;
        }
    }
    @Override
    protected void shuntEvent(EventBusMessage message) {
        switch (message.getState()) {
            case succeed:
                isSucceed(message);
                break;
            case empty:
                // An empty reply shows a no-orders message, while a failure uses the helper's
                // default error display.
                manage.isError(true, getString(R.string.error_no_order));
                break;
            case failure:
                manage.isError(true);
                break;
        }
    }

    private void isSucceed(EventBusMessage<ArrayList<Orderlist>> message) {
        // The field now points at the reply's list, so later taps and UpdateAdapter work on these
        // rows.
        list = message.getT();
        if(list.size()>0){
            // Collections.sort uses Orderlist's own natural ordering, so the row order is defined
            // by Orderlist.
            Collections.sort(list);//排序
        }
        adapter.updateList(list);
        // The animation is stopped only on this success path; the empty and failure branches go
        // through isError instead.
        manage.stopAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manage is released after the base class's onDestroy has run.
        manage.recycle();
    }
}
