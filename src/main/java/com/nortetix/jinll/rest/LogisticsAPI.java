/*
 * A single Retrofit GET that fetches a LogisticsBean for the order given as the GoodsOrderID query
 * parameter.
 */
package com.nortetix.jinll.rest;

import com.nortetix.jinll.model.LogisticsBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LogisticsAPI {
    @GET("Home/GetLogisticsInfo")
    Call<LogisticsBean> getLogisticsData(@Query("GoodsOrderID") String orderID);
}
