/*
 * Declares the supplier login, auto-login and logout calls as form-encoded Retrofit POSTs.
 */
package com.nortetix.jinll.rest;

import com.nortetix.jinll.basic.bean.OpResult;
import com.nortetix.jinll.dto.LoginDTO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginAPI {
    //管理员登陆
    @FormUrlEncoded
    @POST("Supplier/UserLogin")
    Call<LoginDTO> UserLogin(@Field("LoginName") String name, @Field("LoginPass") String password, @Field("SerialNumber") String serialNumber);

    /**
     * Sends the same LoginName and LoginPass fields as UserLogin but no SerialNumber, and also
     * yields a LoginDTO.
     */
    @FormUrlEncoded
    @POST("Supplier/AutoLogin")
    Call<LoginDTO> AutoLogin(@Field("LoginName") String name, @Field("LoginPass") String password);

    //管理员退出登陆
    @FormUrlEncoded
    @POST("Supplier/LoginOut")
    Call<OpResult> LoginOut(@Field("SupplierID") String SupplierID);


}
