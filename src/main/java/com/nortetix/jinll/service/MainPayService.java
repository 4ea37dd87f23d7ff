/*
 * An Android service that turns intents into asynchronous shop REST calls and reports each outcome
 * on an event bus. onCreate builds the API client once. onStartCommand switches on the intent
 * action and hands the intent to one request method. That method reads its arguments from intent
 * extras or the current user id, enqueues the call through LogUtil.api, and posts an
 * EventBusMessage. The message is tagged with the same action string and a state of succeed, empty
 * or failure, so callers start the service with an action and listen for messages bearing that
 * action. The only state the methods share is the api field.
 */
package com.nortetix.jinll.service;

import android.content.Intent;

import com.nortetix.jinll.basic.activity.NorteTixApplication;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.bean.EventState;
import com.nortetix.jinll.basic.bean.OpResult;
import com.nortetix.jinll.basic.service.BasicService;
import com.nortetix.jinll.basic.utils.APIUtils;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.dto.DeliveryDTO;
import com.nortetix.jinll.dto.GoodsDTO;
import com.nortetix.jinll.model.EvaluateList;
import com.nortetix.jinll.model.GoodsEvaluate;
import com.nortetix.jinll.model.Income;
import com.nortetix.jinll.model.IncomeGoods;
import com.nortetix.jinll.model.OrderDetail;
import com.nortetix.jinll.model.Orderlist;
import com.nortetix.jinll.rest.ShopQueryAPI;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPayService extends BasicService {
    /**
     * Retrofit client for ShopQueryAPI, built in onCreate and used by every request method.
     * Android runs onCreate before onStartCommand, so it is set before any request starts.
     */
    private ShopQueryAPI api;

    /**
     * Each ACTION_ string is both the intent action that selects a request and the tag on the
     * EventBusMessage posted with its result, so listeners filter on the same constant they
     * started the service with.
     */
    public final static String ACTION_GET_SHIPMENT_LIST = "com.nortetix.jinll.service.MainPayService.getShipment.Action";
    public final static String ACTION_GET_SHIPMENT_COUNT = "com.nortetix.jinll.service.MainPayService.getShipment.count.Action";
    public final static String ACTION_GET_SHIPMENT_DETAIL = "com.nortetix.jinll.service.MainPayService.getShipment.details.Action";
    /**
     * This key has the same string as ACTION_GET_SHIPMENT_LIST. The action is read with getAction
     * and the key with getIntExtra, so the two do not clash. It carries the int order state
     * filter.
     */
    public final static String ARG_ACTION_GET_SHIPMENT_LIST = "com.nortetix.jinll.service.MainPayService.getShipment.Action";
    /**
     * Extra key for the order id string sent to getShipmentsDetail.
     */
    public final static String ARG_ACTION_GET_SHIPMENT_DETAIL = "com.nortetix.jinll.service.MainPayService.getShipment.details.code.arg";
    public final static String ACTION_SAVE_DELIVERY = "com.nortetix.jinll.service.MainPayService.saveSureDelivery.action";
    /**
     * Extra key for a Parcelable DeliveryDTO holding the order id and the three express fields.
     */
    public final static String ARG_ACTION_SAVE_DELIVERY = "com.nortetix.jinll.service.MainPayService.saveSureDelivery.arg";

    public final static String ACTION_GET_GOODS_EVALUATE_LIST = "com.nortetix.jinll.service.MainPayService.getGoodsList.action";
    public final static String ACTION_GET_GOODS_EVALUATE_DETAIL_LIST = "com.nortetix.jinll.service.MainPayService.getGoodsDetailList.action";
    /**
     * Extra key for the goods id string whose evaluations are fetched.
     */
    public final static String ARG_ACTION_GET_GOODS_EVALUATE_DETAIL_LIST = "com.nortetix.jinll.service.MainPayService.getGoodsDetailList.ARG";

    public final static String ACTION_GET_INCOME_DATA_AND_LIST = "com.nortetix.jinll.service.MainPayService.getIncomeData.action";
    /**
     * Int extras for the income period. getIncomeData falls back to year 2017 and month 1 when
     * they are absent.
     */
    public final static String ARG_GET_INCOME_DATA_AND_LIST_YEAR = "com.nortetix.jinll.service.MainPayService.getIncomeData.year.ARG";
    public final static String ARG_GET_INCOME_DATA_AND_LIST_MONTH = "com.nortetix.jinll.service.MainPayService.getIncomeData.month.ARG";
    public final static String ACTION_GET_INCOME_GOODS_LIST = "com.nortetix.jinll.service.MainPayService.getIncomeGoodsData.action";
    /**
     * Extra key for a Parcelable GoodsDTO that supplies the goods id, year and month together.
     */
    public final static String ARG_GET_INCOME_GOODS_LIST_BY_MODEL = "com.nortetix.jinll.service.MainPayService.getIncomeGoodsData.model.ARG";

    @Override
    public void onCreate() {
        super.onCreate();
        api = APIUtils.initApi(ShopQueryAPI.class);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        // Every intent must carry an action, because a String switch on null throws
        // NullPointerException. An action not listed below matches no case, so no request starts
        // and no message is posted.
        switch (intent.getAction()) {
            case ACTION_GET_SHIPMENT_LIST:
                getShipmentList(intent);
                break;
            case ACTION_GET_SHIPMENT_COUNT:
                getShipmentCount();
                break;
            case ACTION_GET_SHIPMENT_DETAIL:
                getShipmentDetail(intent);
                break;
            case ACTION_SAVE_DELIVERY:
                saveSureDelivery(intent);
                break;
            case ACTION_GET_GOODS_EVALUATE_LIST:
                getGoodsList();
                break;
            case ACTION_GET_GOODS_EVALUATE_DETAIL_LIST:
                getGoodsDetailList(intent);
                break;
            case ACTION_GET_INCOME_DATA_AND_LIST:
                getIncomeData(intent);
                break;
            case ACTION_GET_INCOME_GOODS_LIST:
                getIncomeGoodsData(intent);

                break;
        }
        // Each request method only enqueues its call, so this returns before any result arrives;
        // results come later through the callbacks.
        return super.onStartCommand(intent, flags, startId);
    }

    private void getShipmentList(final Intent intent) {
        final String userId = NorteTixApplication.getInstance().getCurrentUserId();
        // Without the extra the state filter is 100, passed to getShipmentsList unchanged.
        int state = intent.getIntExtra(ARG_ACTION_GET_SHIPMENT_LIST, 100);
        LogUtil.api(api.getShipmentsList(userId, state)).enqueue(new Callback<ArrayList<Orderlist>>() {
            @Override
            public void onResponse(Call<ArrayList<Orderlist>> call, Response<ArrayList<Orderlist>> response) {
                // An HTTP error and a successful but empty list both post empty. Only onFailure,
                // meaning no response was received at all, posts failure.
                if (response.isSuccessful() && response.body().size() > 0) {
                    //订单列表成功请求到数据
                    sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_LIST, EventState.succeed, response.body()));
                } else {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_LIST, EventState.empty));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Orderlist>> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_LIST, EventState.failure));
            }
        });
    }

    /**
     * 订单数量
     */
    private void getShipmentCount() {
        //当前用户id
        final String userId = NorteTixApplication.getInstance().getCurrentUserId();
        // The count is fetched for the current user only; no extras are read from the intent.
        LogUtil.api(api.getShipmentsCount(userId)).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // Any 2xx reply posts succeed with the Integer body, including a count of 0. An
                // HTTP error posts empty here rather than failure.
                if (response.isSuccessful()) {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_COUNT, EventState.succeed, response.body()));
                } else {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_COUNT, EventState.empty));
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_COUNT, EventState.failure));
            }
        });

    }

    /**
     * 获取订单详情信息
     *
     * @param intent
     */
    private void getShipmentDetail(final Intent intent) {
        // If the extra is missing this is null and is passed to getShipmentsDetail as is.
        final String GoodsOrderID = intent.getStringExtra(ARG_ACTION_GET_SHIPMENT_DETAIL);

        LogUtil.api(api.getShipmentsDetail(GoodsOrderID)).enqueue(new Callback<OrderDetail>() {

            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                // Unlike the list requests, this checks for a null body, so a 2xx reply without a
                // body posts empty.
                if (response.isSuccessful() && response.body() != null) {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_DETAIL, EventState.succeed, response.body()));
                } else {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_DETAIL, EventState.empty));
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_GET_SHIPMENT_DETAIL, EventState.failure));
            }
        });
    }

    /**
     * 发货:确认发货-保存信息
     *
     * @param intent
     */
    private void saveSureDelivery(final Intent intent) {
        // The DeliveryDTO extra must be present: without it this is null and the getGoodsOrderID
        // call below throws before any request is made.
        final DeliveryDTO code = intent.getParcelableExtra(ARG_ACTION_SAVE_DELIVERY);
        // The four DTO fields go to saveSureDelivery in this order: order id, express company,
        // express id, express number.
        LogUtil.api(api.saveSureDelivery(code.getGoodsOrderID()
                , code.getExpressCom()
                , code.getExpressID()
                , code.getExpressNum())).enqueue(new Callback<OpResult>() {
            @Override
            public void onResponse(Call<OpResult> call, Response<OpResult> response) {
                // There are three outcomes here: 2xx with a body posts succeed with the OpResult,
                // 2xx without a body posts empty, and an HTTP error posts failure. The list
                // requests report an HTTP error as empty instead.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        sendEventBus(new EventBusMessage<>(ACTION_SAVE_DELIVERY, EventState.succeed, response.body()));
                    } else {
                        sendEventBus(new EventBusMessage<>(ACTION_SAVE_DELIVERY, EventState.empty));
                    }
                } else {
                    sendEventBus(new EventBusMessage<>(ACTION_SAVE_DELIVERY, EventState.failure));
                }
            }

            @Override
            public void onFailure(Call<OpResult> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_SAVE_DELIVERY, EventState.failure));

            }
        });

    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        // The evaluated goods list is keyed by the current user id, so it always reflects whoever
        // is signed in when the intent is handled.
        final String id = NorteTixApplication.getInstance().getCurrentUserId();

        LogUtil.api(api.getGoodsList(id)).enqueue(new Callback<ArrayList<GoodsEvaluate>>() {
            @Override
            public void onResponse(Call<ArrayList<GoodsEvaluate>> call, Response<ArrayList<GoodsEvaluate>> response) {
                // Same rule as the shipment list: no items and an HTTP error both post empty.
                if (response.isSuccessful() && response.body().size() > 0) {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_GOODS_EVALUATE_LIST, EventState.succeed, response.body()));
                } else {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_GOODS_EVALUATE_LIST, EventState.empty));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GoodsEvaluate>> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_GET_GOODS_EVALUATE_LIST, EventState.failure));
            }
        });
    }

    /**
     * 获取评价详情列表
     *
     * @param intent
     */
    private void getGoodsDetailList(Intent intent) {
        final String code = intent.getStringExtra(ARG_ACTION_GET_GOODS_EVALUATE_DETAIL_LIST);
        // Evaluations are fetched for one goods id taken from the extra.
        LogUtil.api(api.GetAppraiseBygoodsId(code)).enqueue(new Callback<ArrayList<EvaluateList>>() {
            @Override
            public void onResponse(Call<ArrayList<EvaluateList>> call, Response<ArrayList<EvaluateList>> response) {
                if (response.isSuccessful() && response.body().size() > 0) {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_GOODS_EVALUATE_DETAIL_LIST,
                            EventState.succeed, response.body()));
                } else {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_GOODS_EVALUATE_DETAIL_LIST,
                            EventState.empty));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<EvaluateList>> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_GET_GOODS_EVALUATE_DETAIL_LIST,
                        EventState.failure));
            }
        });
    }

    /**
     * 获取收益数据和商品列表
     *
     * @param intent
     */
    private void getIncomeData(Intent intent) {
        final String userId = NorteTixApplication.getInstance().getCurrentUserId();
        // For example, an intent with neither extra requests year 2017 and month 1.
        int year = intent.getIntExtra(ARG_GET_INCOME_DATA_AND_LIST_YEAR, 2017);
        int month = intent.getIntExtra(ARG_GET_INCOME_DATA_AND_LIST_MONTH, 1);
        LogUtil.api(api.getIncomeData(userId, year, month)).enqueue(new Callback<Income>() {
            @Override
            public void onResponse(Call<Income> call, Response<Income> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Income body = response.body();
                    // The state depends on the monthly statistics list alone. When that list is
                    // null or empty, the message still carries the Income body marked empty, so
                    // listeners get the rest of the object.
                    if (body.getMonthIncomeStatistiscList() != null
                            && body.getMonthIncomeStatistiscList().size() > 0) {
                        sendEventBus(new EventBusMessage<>(ACTION_GET_INCOME_DATA_AND_LIST,
                                EventState.succeed, response.body()));
                    } else {
                        sendEventBus(new EventBusMessage<>(ACTION_GET_INCOME_DATA_AND_LIST,
                                EventState.empty, response.body()));
                    }
                } else {
                    // An HTTP error, or a 2xx reply without a body, is reported as failure, not
                    // empty, because there is no Income object to show.
                    sendEventBus(new EventBusMessage<>(ACTION_GET_INCOME_DATA_AND_LIST,
                            EventState.failure));
                }
            }

            @Override
            public void onFailure(Call<Income> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_GET_INCOME_DATA_AND_LIST,
                        EventState.failure));
            }
        });

    }

    /**
     * 获取指定商品/指定时间收益数据
     *
     * @param intent
     */
    private void getIncomeGoodsData(Intent intent) {
        // The GoodsDTO must be present, since its getters are called immediately; a missing extra
        // makes dto null and the next line throws.
        GoodsDTO dto = intent.getParcelableExtra(ARG_GET_INCOME_GOODS_LIST_BY_MODEL);
        LogUtil.api(api.IncomeByGoodsAndDate(dto.getId(), dto.getmYear(), dto.getmMonth())).enqueue(new Callback<ArrayList<IncomeGoods>>() {
            @Override
            public void onResponse(Call<ArrayList<IncomeGoods>> call, Response<ArrayList<IncomeGoods>> response) {
                // An empty result list, or an HTTP error, posts empty without a payload; only a
                // call that produced no response posts failure.
                if (response.isSuccessful() && response.body().size() > 0) {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_INCOME_GOODS_LIST,
                            EventState.succeed, response.body()));
                } else {
                    sendEventBus(new EventBusMessage<>(ACTION_GET_INCOME_GOODS_LIST,
                            EventState.empty));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<IncomeGoods>> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_GET_INCOME_GOODS_LIST,
                        EventState.failure));
            }
        });

    }
}
