/*
 * Wraps Android logging, toasts and snackbars in static helpers. The log methods print only when
 * ISFLAG is true. showToast reuses one shared Toast and keeps the last text and call time in
 * static fields.
 */
package com.nortetix.jinll.basic.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.nortetix.jinll.R;

import retrofit2.Call;

/**
 * 日志管理
 */

public class LogUtil {

    private final static String TAG = "LogUtil:::";

    private final static String LOAD_E = "LoadAnimManage:::";
    private final static String API_E = "api:::";
    /**
     * Fixed when the class loads, so every E, I, api and load call does nothing while
     * Constant.TEST_LOG is false.
     */
    public static final boolean ISFLAG = Constant.TEST_LOG;

    protected static Toast toast = null;

    public static void showToast(Context context, String message) {
        //如果第一次弹处
        if (toast == null) {
            // Built on the application context so the shared static Toast keeps no reference to
            // the caller's activity.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {//隐藏后再次弹出
            twoTime = System.currentTimeMillis();
            //如果相同则继续
            if (message.equals(oldMsg)) {
                // An identical message is shown again only when more than one millisecond
                // separates this call from the previously recorded time.
                if (twoTime - oneTime > 1) {
                    toast.show();
                }
            } else {
                //重新经赋值
                oldMsg = message;
                toast.setText(message);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    private static String oldMsg;
    //第一次时间
    private static long oneTime = 0;
    //第二次时间
    private static long twoTime = 0;

    public static void showToast(Context context, int message) {
        showToast(context, context.getString(message));
    }

    public static Snackbar showSnack(Context context, View contentView, String message) {

        Snackbar snack = Snackbar.make(contentView, message, Snackbar.LENGTH_LONG);
        snack.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        snack.show();
        return snack;
    }

    public static void E(String msg) {
        if (ISFLAG)
            Log.e(TAG, msg);
    }

    public static void E(int msg) {
        if (ISFLAG)
            Log.e(TAG, msg + "");
    }

    public static void I(String msg) {
        if (ISFLAG)
            Log.i(TAG, msg);
    }

    public static void I(int msg) {
        if (ISFLAG)
            Log.i(TAG, msg + "");
    }

    /**
     * Returns the same call so a Retrofit call can be wrapped inline; the URL is read from the
     * call's request without executing it.
     */
    public static <T> Call<T> api(Call<T> call) {
        if (ISFLAG) {
            String url = call.request().url().toString();
            Log.e(API_E, url);
        }
        return call;
    }

    public static void load(String isShow) {
        if (ISFLAG)
            Log.i(LOAD_E, isShow);
    }

}
