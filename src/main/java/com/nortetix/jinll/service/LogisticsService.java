/*
 * Fetches logistics tracking for one order as an Android started service. An Intent carrying the
 * order number under ARG_GET_LOGISTICS_LIST triggers a Retrofit call on the LogisticsAPI built in
 * onCreate. The outcome is posted as an EventBusMessage tagged ACTION_GET_LOGISTICS_LIST with
 * state succeed, empty or failure.
 */
package com.nortetix.jinll.service;

import android.content.Intent;
import android.text.TextUtils;

import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.bean.EventState;
import com.nortetix.jinll.basic.service.BasicService;
import com.nortetix.jinll.basic.utils.APIUtils;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.model.LogisticsBean;
import com.nortetix.jinll.rest.LogisticsAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogisticsService extends BasicService {
    /**
     * 获取物流列表
     */
    public static final String ACTION_GET_LOGISTICS_LIST = "com.nortetix.jinll.service.LogisticsService.getLogisticsData";
    /**
     * Key: 订单号
     */
    public static final String ARG_GET_LOGISTICS_LIST = "com.nortetix.jinll.service.LogisticsService.getLogisticsData.orderNumber";

    /**
     * Built in onCreate, which Android runs before any onStartCommand.
     */
    private LogisticsAPI api;

    public LogisticsService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = APIUtils.initApi(LogisticsAPI.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only one action is handled; any other action starts no request and is only passed to the
        // superclass.
        switch (intent.getAction()) {
            case ACTION_GET_LOGISTICS_LIST:
                getLogisticsData(intent);
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void getLogisticsData(Intent intent) {
        final String orderNumber = intent.getStringExtra(ARG_GET_LOGISTICS_LIST);
        // A null or empty order number fails at once, without a network call.
        if (TextUtils.isEmpty(orderNumber)) {
            sendEventBus(new EventBusMessage<String>(ACTION_GET_LOGISTICS_LIST, EventState.failure));
        } else {
            Call<LogisticsBean> call = api.getLogisticsData(orderNumber);
            LogUtil.api(call).enqueue(new Callback<LogisticsBean>() {
                @Override
                public void onResponse(Call<LogisticsBean> call, Response<LogisticsBean> response) {
                    if (response.isSuccessful()) {
                        // Succeed needs a body with at least one logistics entry. A body whose
                        // list is null or empty is posted as empty and still carries the body,
                        // while no body or a non-2xx status gives failure. Example: a 200 reply
                        // whose logistics list has size 0 yields empty.
                        if (response.body() != null && response.body().getLogisticsInfo() != null
                                && response.body().getLogisticsInfo().size() > 0) {
                            sendEventBus(new EventBusMessage<>(ACTION_GET_LOGISTICS_LIST, EventState.succeed,
                                    response.body()));
                        } else {
                            if (response.body() != null) {
                                sendEventBus(new EventBusMessage<>(ACTION_GET_LOGISTICS_LIST, EventState.empty,
                                        response.body()));
                            } else {
                                sendEventBus(new EventBusMessage<String>(ACTION_GET_LOGISTICS_LIST, EventState.failure));
                            }
                        }
                    } else {
                        sendEventBus(new EventBusMessage<String>(ACTION_GET_LOGISTICS_LIST, EventState.failure));
                    }
                }

                @Override
                public void onFailure(Call<LogisticsBean> call, Throwable t) {
                    sendEventBus(new EventBusMessage<String>(ACTION_GET_LOGISTICS_LIST, EventState.failure));
                }
            });
        }
    }
}
