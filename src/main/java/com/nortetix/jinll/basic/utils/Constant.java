/*
 * Holds app-wide constants: log and server switches, the server host (overridable through the
 * jinll.host system property), the URLs built from it, and preference keys for remembered login
 * data.
 */
package com.nortetix.jinll.basic.utils;

public class Constant {

    public final static Boolean TEST_LOG = false;//日志开关
    public final static Boolean TEST_CLASS = false;//切换对应服务器

    public final static String TX_BUGLY = "YOUR_BUGLY_APP_ID";//bugly腾讯管理

    //服务器主机，系统属性 jinll.host 可替换（测试时指向本机）
    public final static String HOST = System.getProperty("jinll.host", "203.0.113.10");

    public final static String DefaultIcon = "http://" + HOST + ":9010/Images/headimg/icon_load_ing.jpg";//默认使用的站位图

    public final static String BASE_URL = Constant.TEST_CLASS ? "http://192.168.1.220/mall/" : "http://" + HOST + ":9080/";
    public final static String API_URL = Constant.TEST_CLASS ? "http://192.168.1.220/mall/api/" : "http://" + HOST + ":9080/api/";//线上服务器


    //登入页面记住我
    public static final String KEY_PREFERENCE_LOGIN_REMEMBER_ME = "login-remember";

    //登陆账户
    public static final String KEY_PREFERENCE_LOGIN_USER_NAME = "login-user-name";

    //登陆密码
    public static final String KEY_PREFERENCE_LOGIN_PASSWORD = "login-user-password";

    public static String GetUrl(String Url) {
        return BASE_URL + Url;
    }

    public static final String API_URL_TEST = "http://192.168.1.220/malltest/api/";//测试服务器


}
