/*
 * Declares Retrofit calls for a supplier's shipments, goods, reviews and income figures, each
 * returning a Call to execute or enqueue. Every POST except one carries its arguments only as URL
 * query parameters, with no request body.
 */
package com.nortetix.jinll.rest;

import com.nortetix.jinll.basic.bean.OpResult;
import com.nortetix.jinll.model.EvaluateList;
import com.nortetix.jinll.model.GoodsEvaluate;
import com.nortetix.jinll.model.Income;
import com.nortetix.jinll.model.IncomeGoods;
import com.nortetix.jinll.model.OrderDetail;
import com.nortetix.jinll.model.Orderlist;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopQueryAPI {
    //读取待发货订单数量
    @POST("Supplier/GetWaitDeliveryCount")
    Call<Integer> getShipmentsCount(@Query("supplierID") String id);

    //查询发货订单列表
    @POST("Supplier/GetSupplierOrderList")
    Call<ArrayList<Orderlist>> getShipmentsList(@Query("supplierID") String id, @Query("status") int status);

    //查询发货订单详情
    @POST("Supplier/GetSupplierOrderDetail")
    Call<OrderDetail> getShipmentsDetail(@Query("GoodsOrderID") String id);

    //查询商品列表
    @POST("Supplier/GoodsList")
    Call<ArrayList<GoodsEvaluate>> getGoodsList(@Query("supplierID") String id);

    //查询商品评价
    @POST("Supplier/GetAppraiseBygoodsId")
    Call<ArrayList<EvaluateList>> GetAppraiseBygoodsId(@Query("goodsId") String id);

    //获取营业额数据
    @POST("Supplier/IncomeStatisticsByDate")
    Call<Income> getIncomeData(@Query("supplierId") String supplierId, @Query("year") int year, @Query("month") int month);

    //查询商品总营业额
    @POST("Supplier/IncomeByGoodsAndDate")
    Call<ArrayList<IncomeGoods>> IncomeByGoodsAndDate(@Query("goodsId") String goodsId, @Query("year") int year, @Query("month") int month);

    //确认发货
    @FormUrlEncoded
    @POST("Supplier/SureDelivery")
    Call<OpResult> saveSureDelivery(@Field("GoodsOrderID") String id, @Field("ExpressCom") String ExpressCom, @Field("ExpressID") String ExpressID, @Field("ExpressNum") String ExpressNum);

}
