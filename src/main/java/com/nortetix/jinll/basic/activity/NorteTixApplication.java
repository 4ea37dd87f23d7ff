/*
 * Application class that starts process-wide services when the app launches and holds the
 * signed-in user. onCreate stores the instance for getInstance, sets up crash reporting and
 * upgrade checks, starts push messaging and configures the image picker. The user and the user id
 * live in static fields, so every caller shares one copy for the life of the process.
 */
package com.nortetix.jinll.basic.activity;

import android.app.Application;
import android.support.v4.content.ContextCompat;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;

import com.nortetix.jinll.GuideActivity;
import com.nortetix.jinll.R;
import com.nortetix.jinll.activity.LoginActivity;
import com.nortetix.jinll.activity.MainActivity;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.helper.PicassoImageLoader;
import com.nortetix.jinll.model.User;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class NorteTixApplication extends Application {
    /**
     * Null until onCreate runs; getInstance returns this field.
     */
    private static NorteTixApplication sInstance;

    private static String userId;

    private static User user;

    public static NorteTixApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        //初始化异常上报
        initBuglyUp();
        JPushInterface.init(this);
        //图片选择器工具的初始化
        initGalleryFinal();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        // user must not be null, because its getters are read for the log line and the crash
        // report id before it is stored.
        LogUtil.E(user.getUserID() + ":::" + user.getName() + ":::" + user.getLoginName());
        // Crash reports then carry the user id and name joined by three colons; for example, id 7
        // and name X give 7:::X.
        CrashReport.setUserId(user.getUserID() + ":::" + user.getName());
        this.user = user;
    }

    /**
     * 初始化异常上报
     */
    private void initBuglyUp() {
        // The upgrade activity lists are filled before Bugly.init. No upgrade prompt appears on
        // the guide screen, and prompts are allowed on the login and main screens.
        Beta.canNotShowUpgradeActs.add(GuideActivity.class);
        Beta.canShowUpgradeActs.add(LoginActivity.class);
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Bugly.init(getApplicationContext(), Constant.TX_BUGLY, Constant.TEST_CLASS);
    }

    /**
     * 初始化图片选择工具
     */
    private void initGalleryFinal() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarTextColor(ContextCompat.getColor(this, R.color.colorPureWhite))
                .setTitleBarBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setTitleBarIconColor(ContextCompat.getColor(this, R.color.colorPureWhite))
                .setCheckNornalColor(ContextCompat.getColor(this, R.color.colorGreenColourful))
                .setCheckSelectedColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setFabNornalColor(ContextCompat.getColor(this, R.color.colorAllGray))
                .setFabPressedColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setIconCamera(R.mipmap.icon_camera)
                .build();
        // The picker allows one image at a time, with camera and preview on and editing, cropping
        // and rotating off.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnableEdit(false)
                .setEnableCrop(false)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();
        ImageLoader imageloader = new PicassoImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setDebug(false)
                .setFunctionConfig(functionConfig)
                .build();
        // Must run before the picker is opened; calling it at application start covers every
        // screen.
        GalleryFinal.init(coreConfig);
    }
}
