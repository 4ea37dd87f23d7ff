/*
 * Declares the goods-management endpoints as a Retrofit interface. Each method builds a Call that
 * sends nothing until it is executed or enqueued, and then goes to its path resolved against the
 * Retrofit base URL. Responses are converted into the listed model types or into OpResult.
 */
package com.nortetix.jinll.rest;

import com.nortetix.jinll.basic.bean.OpResult;
import com.nortetix.jinll.model.EditGoodsInfo;
import com.nortetix.jinll.model.EditGoodsModel;
import com.nortetix.jinll.model.GoodsSubject;
import com.nortetix.jinll.model.OfferBean;
import com.nortetix.jinll.model.SortBean;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface GoodsManageAPI {
    //查看商品接口
    @GET("Supplier/GetGoodList")
    Call<ArrayList<OfferBean>> GetGoodList(@Query("supplierID") String id, @Query("typeID") String typeId);

    //接口修改同步库存
    @FormUrlEncoded
    @POST("supplier/SynchroStock")
    Call<OfferBean> SynchroStock(@Field("GoodsID") String id);

    //商品上下架
    @FormUrlEncoded
    @POST("supplier/UpShelves")
    Call<OpResult> UpShelves(@Field("supplierID") String id, @Field("GoodsID") String goodsId, @Field("UpShelves") Boolean upAndDown);

    //获取商品分类列表
    @GET("supplier/GetGoodsType")
    Call<ArrayList<SortBean>> GetGoodsTypeList(@Query("supplierID") String id);

    //获取商品属性
    @GET("supplier/GetGoodsTypeByManager")
    Call<ArrayList<GoodsSubject>> GetGoodsTypeByManager(@Query("supplierID") String id);

    //获取商品专题_手机调用
    @GET("supplier/GetGoodsSubject")
    Call<ArrayList<GoodsSubject>> GetGoodsSubject(@Query("supplierID") String id);

    //获取商品信息
    @GET("supplier/GetGoodsInfoByID")
    Call<EditGoodsInfo> GetGoodsInfoByID(@Query("supplierID") String id, @Query("GoodsID") String goodsId);

    //添加新模型
    @Multipart
    @POST("supplier/EditGoodsModel")
    Call<EditGoodsModel> EditGoodsModel(@Part("supplierID") String id, @Part("GoodsID") String goodsId, @Part("ModelID") String modelID, @Part("ModelName") String modelName,
                                        @Part("ModelPrice") double modelPrice, @Part("ModelOriginal") double modelOriginal, @Part("ModelUnits") String modelUnits,
                                        @Part("ModelStockCount") int modelStockCount, @Part("file\"; filename=\"image.png\"") RequestBody file);

    //删除模型
    @FormUrlEncoded
    @POST("supplier/DeleteGoodsModel")
    Call<OpResult> DeleteGoodsModel(@Field("supplierID") String id, @Field("ModelID") String modelID);

    //修改商品信息
    @FormUrlEncoded
    @POST("supplier/EditGoodsInfo")
    Call<OpResult> EditGoodsInfo(@Field("supplierID") String id, @Field("GoodsID") String goodsID, @Field("GoodsName") String goodsName, @Field("GoodsTypeID") String goodsTypeID,
                                 @Field("GoodsRemark") String goodsRemark, @Field("IsBoutique") boolean isBoutique, @Field("IsHot") boolean isHot, @Field("GoodsSubjectID") String goodsSubjectId,
                                 @Field("IsPostTage") boolean isPostTage, @Field("PostTagePrice") double postTagePrice);
}
