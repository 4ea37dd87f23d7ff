/*
 * Runs goods-management requests as an Android started service: each incoming Intent's action
 * selects one private method. That method reads any extra the action needs, builds a Retrofit call
 * on the GoodsManageAPI created in onCreate, and enqueues it. Results arrive asynchronously and
 * are posted as EventBusMessage objects tagged with the same action string, so a listener matches
 * replies to requests by action. Most calls pass the current user id from NorteTixApplication; the
 * stock sync call does not. List queries hand the response to payoutEventMessage, while the other
 * calls pick succeed or failure themselves.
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
import com.nortetix.jinll.dto.UpShelvesDTO;
import com.nortetix.jinll.model.EditGoodsInfo;
import com.nortetix.jinll.model.GoodsSubject;
import com.nortetix.jinll.model.OfferBean;
import com.nortetix.jinll.model.SortBean;
import com.nortetix.jinll.rest.GoodsManageAPI;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsManageService extends BasicService {
    /**
     * 请求报价列表
     */
    public static final String ACTION_QUERY_OFFER_LIST = "com.nortetix.jinll.service.GoodsManageService.queryOfferList";
    /**
     * 请求下架列表
     */
    public static final String ACTION_QUERY_REMOVE_LIST = "com.nortetix.jinll.service.GoodsManageService.queryRemoveList";
    /**
     * 请求商品分类列表
     */
    public static final String ACTION_QUERY_SORT_LIST = "com.nortetix.jinll.service.GoodsManageService.querySortList";
    /**
     * 上架
     */
    public static final String ACTION_UP_SHELVES = "com.nortetix.jinll.service.GoodsManageService.UpShelves";
    /**
     * Extra key for the Parcelable UpShelvesDTO read by UpShelves; the same DTO object is returned
     * as the payload of the reply.
     */
    public static final String ARG_UP_SHELVES = "com.nortetix.jinll.service.GoodsManageService.UpShelves.arg";
    /**
     * 同步货源库存
     */
    public static final String ACTION_SYNCHRO_STOCK = "com.nortetix.jinll.service.GoodsManageService.SynchroStock";
    /**
     * Extra key for the goods id string sent to SynchroStock.
     */
    public static final String ARG_SYNCHRO_STOCK = "com.nortetix.jinll.service.GoodsManageService.SynchroStock.arg";
    /**
     * 通过id(GoodsID)获取商品信息
     */
    public static final String ACTION_GOODS_INFO_BY_ID = "com.nortetix.jinll.service.GoodsManageService.GetGoodsInfoByID";
    /**
     * Extra key for the goods id string looked up by GetGoodsInfoByID.
     */
    public static final String ARG_GOODS_INFO_BY_ID = "com.nortetix.jinll.service.GoodsManageService.GetGoodsInfoByID.arg";
    /**
     * 获取商品类型介绍
     * TypeIntroduction
     */
    public static final String ACTION_GOODS_TYPE_BY_MANAGER = "com.nortetix.jinll.service.GoodsManageService.GetGoodsTypeByManager";
    /**
     * 获取商品分类介绍
     * SubjectIntroduction
     */
    public static final String ACTION_GOODS_SUBJECT = "com.nortetix.jinll.service.GoodsManageService.GetGoodsSubject";
    /**
     * 修改商品信息
     */
    public static final String ACTION_EDIT_GOODS_INFO = "com.nortetix.jinll.service.GoodsManageService.EditGoodsInfo";
    /**
     * Extra key for the Parcelable EditGoodsInfo whose fields are sent one by one to the edit
     * endpoint.
     */
    public static final String ARG_EDIT_GOODS_INFO = "com.nortetix.jinll.service.GoodsManageService.EditGoodsInfo.arg";
    /**
     * 删除商品型号
     */
    public static final String ACTION_DELETE_GOODS_MODEL = "com.nortetix.jinll.service.GoodsManageService.DeleteGoodsModel";
    /**
     * Extra key for the id string of the goods model to delete.
     */
    public static final String ARG_DELETE_GOODS_MODEL = "com.nortetix.jinll.service.GoodsManageService.DeleteGoodsModel.arg";

    /**
     * Built in onCreate; Android calls onCreate before any onStartCommand, so every handler below
     * can use it.
     */
    private GoodsManageAPI api;

    /**
     * Android creates services through a public no-argument constructor.
     */
    public GoodsManageService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = APIUtils.initApi(GoodsManageAPI.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Dispatches on the action string; an action with no case here starts no request and is
        // only passed on to the superclass.
        switch (intent.getAction()) {
            case ACTION_QUERY_OFFER_LIST:
                queryOfferList();
                break;
            case ACTION_QUERY_REMOVE_LIST:
                queryRemoveList();
                break;
            case ACTION_QUERY_SORT_LIST:
                querySortList();
                break;
            case ACTION_UP_SHELVES:
                UpShelves(intent);
                break;
            case ACTION_SYNCHRO_STOCK:
                SynchroStock(intent);
                break;
            case ACTION_GOODS_INFO_BY_ID:
                GetGoodsInfoByID(intent);
                break;
            case ACTION_GOODS_TYPE_BY_MANAGER:
                GetGoodsTypeByManager();
                break;
            case ACTION_GOODS_SUBJECT:
                GetGoodsSubject();
                break;
            case ACTION_EDIT_GOODS_INFO:
                EditGoodsInfo(intent);
                break;
            case ACTION_DELETE_GOODS_MODEL:
                DeleteGoodsModel(intent);
                break;
        }
        // The superclass result decides the restart behaviour; the request started above is still
        // running when this returns, because enqueue does not block.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Fetches the offer list for the current user; it differs from queryRemoveList only in passing
     * "1" rather than "0" as the second argument and in the action tag of the reply.
     */
    private void queryOfferList() {
        Call<ArrayList<OfferBean>> call =
                api.GetGoodList(NorteTixApplication.getInstance().getCurrentUserId(), "1");
        LogUtil.api(call).enqueue(new Callback<ArrayList<OfferBean>>() {
            @Override
            public void onResponse(Call<ArrayList<OfferBean>> call,
                                   Response<ArrayList<OfferBean>> response) {
                payoutEventMessage(ACTION_QUERY_OFFER_LIST, response);
            }

            @Override
            public void onFailure(Call<ArrayList<OfferBean>> call,
                                  Throwable t) {
                // A transport failure carries no payload, only the action and the failure state.
                sendEventBus(new EventBusMessage<String>(ACTION_QUERY_OFFER_LIST, EventState.failure));
            }
        });
    }

    private void queryRemoveList() {
        Call<ArrayList<OfferBean>> call =
                api.GetGoodList(NorteTixApplication.getInstance().getCurrentUserId(), "0");
        LogUtil.api(call).enqueue(new Callback<ArrayList<OfferBean>>() {
            @Override
            public void onResponse(Call<ArrayList<OfferBean>> call,
                                   Response<ArrayList<OfferBean>> response) {
                payoutEventMessage(ACTION_QUERY_REMOVE_LIST, response);
            }

            @Override
            public void onFailure(Call<ArrayList<OfferBean>> call,
                                  Throwable t) {
                sendEventBus(new EventBusMessage<String>(ACTION_QUERY_REMOVE_LIST, EventState.failure));
            }
        });
    }

    /**
     * Fetches the goods type list, as SortBean entries, for the current user.
     */
    private void querySortList() {
        Call<ArrayList<SortBean>> call =
                api.GetGoodsTypeList(NorteTixApplication.getInstance().getCurrentUserId());
        LogUtil.api(call).enqueue(new Callback<ArrayList<SortBean>>() {
            @Override
            public void onResponse(Call<ArrayList<SortBean>> call,
                                   Response<ArrayList<SortBean>> response) {
                payoutEventMessage(ACTION_QUERY_SORT_LIST, response);
            }

            @Override
            public void onFailure(Call<ArrayList<SortBean>> call,
                                  Throwable t) {
                sendEventBus(new EventBusMessage<String>(ACTION_QUERY_SORT_LIST, EventState.failure));
            }
        });
    }

    /**
     * Puts one goods item on or off the shelf according to dto.isUp(). The DTO is final so the
     * callback can fill in its msg and send it back, which tells the listener which goods the
     * reply concerns.
     */
    private void UpShelves(Intent intent) {
        final UpShelvesDTO dto = intent.getParcelableExtra(ARG_UP_SHELVES);
        Call<OpResult> call = api.UpShelves(NorteTixApplication.getInstance().getCurrentUserId(),
                dto.getGoodsId(), dto.isUp());
        LogUtil.api(call).enqueue(new Callback<OpResult>() {
            @Override
            public void onResponse(Call<OpResult> call, Response<OpResult> response) {
                // Three outcomes: HTTP success with op.isSuccess() true gives succeed, HTTP
                // success with it false gives failure with the server's msg, and a non-2xx status
                // gives failure with the HTTP status message. Example: a 500 reply sets msg to
                // response.message() and posts failure.
                if (response.isSuccessful()) {
                    OpResult op = response.body();
                    dto.setMsg(op.getMsg());
                    if (op.isSuccess()) {
                        sendEventBus(new EventBusMessage<>(ACTION_UP_SHELVES, EventState.succeed, dto));
                    } else {
                        sendEventBus(new EventBusMessage<>(ACTION_UP_SHELVES, EventState.failure,
                                dto));
                    }
                } else {
                    dto.setMsg(response.message());
                    sendEventBus(new EventBusMessage<>(ACTION_UP_SHELVES, EventState.failure,
                            dto));
                }
            }

            @Override
            public void onFailure(Call<OpResult> call, Throwable t) {
                // On a transport failure msg is not touched, so the DTO still holds whatever msg
                // it carried when it was sent.
                sendEventBus(new EventBusMessage<>(ACTION_UP_SHELVES, EventState.failure, dto));
            }
        });
    }

    /**
     * Refreshes stock for one goods id; unlike the other calls it sends no user id, and on success
     * the returned OfferBean body is the payload.
     */
    private void SynchroStock(Intent intent) {
        final String GoodId = intent.getStringExtra(ARG_SYNCHRO_STOCK);
        Call<OfferBean> call = api.SynchroStock(GoodId);
        LogUtil.api(call).enqueue(new Callback<OfferBean>() {
            @Override
            public void onResponse(Call<OfferBean> call, Response<OfferBean> response) {
                if (response.isSuccessful()) {
                    sendEventBus(new EventBusMessage<>(ACTION_SYNCHRO_STOCK, EventState.succeed,
                            response.body()));
                } else {
                    sendEventBus(new EventBusMessage<>(ACTION_SYNCHRO_STOCK, EventState.failure));
                }
            }

            @Override
            public void onFailure(Call<OfferBean> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_SYNCHRO_STOCK, EventState.failure));
            }
        });
    }

    private void GetGoodsInfoByID(Intent intent) {
        String GoodsID = intent.getStringExtra(ARG_GOODS_INFO_BY_ID);
        Call<EditGoodsInfo> call = api.GetGoodsInfoByID(NorteTixApplication.getInstance().getCurrentUserId(), GoodsID);
        LogUtil.api(call).enqueue(new Callback<EditGoodsInfo>() {
            @Override
            public void onResponse(Call<EditGoodsInfo> call, Response<EditGoodsInfo> response) {
                // Only the HTTP status is checked here; the body is passed on as received.
                if (response.isSuccessful())
                    sendEventBus(new EventBusMessage<>(ACTION_GOODS_INFO_BY_ID, EventState.succeed,
                            response.body()));
                 else
                    sendEventBus(new EventBusMessage<>(ACTION_GOODS_INFO_BY_ID, EventState.failure));
            }

            @Override
            public void onFailure(Call<EditGoodsInfo> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_GOODS_INFO_BY_ID, EventState.failure));
            }
        });
    }

    /**
     * Type introductions and subject introductions both come back as GoodsSubject lists, from two
     * different endpoints.
     */
    private void GetGoodsTypeByManager() {
        Call<ArrayList<GoodsSubject>> call = api.GetGoodsTypeByManager(NorteTixApplication.getInstance().getCurrentUserId());
        LogUtil.api(call).enqueue(new Callback<ArrayList<GoodsSubject>>() {
            @Override
            public void onResponse(Call<ArrayList<GoodsSubject>> call, Response<ArrayList<GoodsSubject>> response) {
                payoutEventMessage(ACTION_GOODS_TYPE_BY_MANAGER, response);
            }

            @Override
            public void onFailure(Call<ArrayList<GoodsSubject>> call, Throwable t) {
                sendEventBus(new EventBusMessage<String>(ACTION_GOODS_TYPE_BY_MANAGER, EventState.failure));
            }
        });
    }

    private void GetGoodsSubject() {
        Call<ArrayList<GoodsSubject>> call = api.GetGoodsSubject(NorteTixApplication.getInstance().getCurrentUserId());
        LogUtil.api(call).enqueue(new Callback<ArrayList<GoodsSubject>>() {
            @Override
            public void onResponse(Call<ArrayList<GoodsSubject>> call, Response<ArrayList<GoodsSubject>> response) {
                payoutEventMessage(ACTION_GOODS_SUBJECT, response);
            }

            @Override
            public void onFailure(Call<ArrayList<GoodsSubject>> call, Throwable t) {
                sendEventBus(new EventBusMessage<String>(ACTION_GOODS_SUBJECT, EventState.failure));
            }
        });
    }

    /**
     * Unpacks the Parcelable model into separate arguments in the order the API method declares
     * them, including the boutique, hot and postage flags and the postage price.
     */
    private void EditGoodsInfo(Intent intent) {
        EditGoodsInfo editGoodsInfo = intent.getParcelableExtra(ARG_EDIT_GOODS_INFO);
        Call<OpResult> call = api.EditGoodsInfo(NorteTixApplication.getInstance().getCurrentUserId(), editGoodsInfo.getID(),
                editGoodsInfo.getGoodsName(), editGoodsInfo.getGoodsTypeID(), editGoodsInfo.getGoodsRemark(),
                editGoodsInfo.isBoutique(), editGoodsInfo.isHot(), editGoodsInfo.getGoodsSubjectID(),
                editGoodsInfo.isPostTage(), editGoodsInfo.getPostTagePrice());
        LogUtil.api(call).enqueue(new Callback<OpResult>() {
            @Override
            public void onResponse(Call<OpResult> call, Response<OpResult> response) {
                // Every HTTP response, whatever its status, is posted as succeed with the body;
                // only onFailure reports failure, so the outcome of the edit is in the OpResult.
                sendEventBus(new EventBusMessage<>(ACTION_EDIT_GOODS_INFO, EventState.succeed, response.body()));
            }

            @Override
            public void onFailure(Call<OpResult> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_EDIT_GOODS_INFO, EventState.failure));
            }
        });
    }

    /**
     * Deletes one goods model by id for the current user.
     */
    private void DeleteGoodsModel(Intent intent) {
        String modelID = intent.getStringExtra(ARG_DELETE_GOODS_MODEL);
        Call<OpResult> call = api.DeleteGoodsModel(NorteTixApplication.getInstance().getCurrentUserId(), modelID);
        LogUtil.api(call).enqueue(new Callback<OpResult>() {
            @Override
            public void onResponse(Call<OpResult> call, Response<OpResult> response) {
                // As in EditGoodsInfo, any HTTP response counts as succeed and carries the
                // OpResult body, which Retrofit leaves null for a non-2xx reply.
                sendEventBus(new EventBusMessage<>(ACTION_DELETE_GOODS_MODEL, EventState.succeed, response.body()));
            }

            @Override
            public void onFailure(Call<OpResult> call, Throwable t) {
                sendEventBus(new EventBusMessage<>(ACTION_DELETE_GOODS_MODEL, EventState.failure));
            }
        });
    }
}
