package com.nortetix.jinll.basic.utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络接口工具：所有 rest 接口共用一个 Retrofit（Constant.API_URL + Gson 转换）
 */
public class APIUtils {

    /**
     * Built on the first call and shared afterwards. Gson is the only converter, so String
     * multipart parts are sent as JSON strings.
     */
    private static Retrofit retrofit;

    /**
     * 生成接口实例
     */
    public static synchronized <T> T initApi(Class<T> clazz) {
        // The method is synchronized, so concurrent first calls still build one Retrofit.
        if (retrofit == null) {
            // Retrofit rejects a base URL whose path does not end in '/', and the first call would
            // throw.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            LogUtil.I("APIUtils::: " + Constant.API_URL);
        }
        // Each call returns a new proxy over the shared Retrofit, so callers may keep or discard
        // it.
        return retrofit.create(clazz);
    }
}
