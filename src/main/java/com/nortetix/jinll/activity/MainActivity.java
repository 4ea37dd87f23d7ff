/*
 * Home screen after login. It shows the app version, a row of image buttons and a badge with the
 * pending-shipment count. Each initOnStart asks MainPayService for that count, and the answer
 * comes back as an EventBus message that handleEventBus passes to shuntEvent, which sets the
 * badge. Buttons open screens by the intent action stored in their tag. The cancel button logs
 * out: it clears the saved credentials, tells the server, and finishes once the notice goes away.
 */
package com.nortetix.jinll.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jauker.widget.BadgeView;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.activity.NorteTixApplication;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.bean.OpResult;
import com.nortetix.jinll.basic.utils.APIUtils;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.basic.utils.LoadUtils;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.helper.BadgeViewHelper;
import com.nortetix.jinll.rest.LoginAPI;
import com.nortetix.jinll.service.MainPayService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实现主页面的显示，每个页面跳转到需要的布局文件中
 */

public class MainActivity extends BaiscFunctionActivity {

    /**
     * 设置标题
     */
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.m_versions)
    TextView versionsCode;
    @BindView(R.id.action_bar_shipments)
    ImageView shipmentsBar;

    @BindView(R.id.action_bar_receiving)
    ImageView receivingBar;

    @BindView(R.id.action_bar_evaluate)
    ImageView evaluateBar;

    @BindView(R.id.action_bar_indent)
    ImageView indentBar;

    @BindView(R.id.action_bar_income)
    ImageView statisticsBar;
    /**
     * Badge attached to the shipments button in init; shuntEvent writes each new count into it.
     */
    private BadgeView bar;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_main;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        //给工具bar设置背景色  and 初始化toolbar中标题 以及其他信息
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorLucency));
        setupToolbar(toolbar);

        bar = BadgeViewHelper.getBadgeView(this, shipmentsBar);
        versionsCode.setText(getVersion());
    }

    /**
     * 开启一个service服务，在服务中去获取统计待发货数量
     */
    @Override
    protected void initOnStart() {
        // The count is not returned here; the service posts it as an EventBus message carrying
        // this same action, which handleEventBus matches.
        Intent intent = new Intent(this, MainPayService.class);
        intent.setAction(MainPayService.ACTION_GET_SHIPMENT_COUNT);
        startService(intent);
    }

    /**
     * 每个ImageView当作一个按钮 其中每个按钮中包含 tag是自定义的， 用来设定跳转的Activity
     */

    @OnClick({R.id.action_bar_shipments, R.id.action_bar_receiving, R.id.action_bar_evaluate, R.id.action_bar_income,
            R.id.action_bar_baby, R.id.action_bar_indent, R.id.action_cancel})
    public void onClick(View view) {
        // action_cancel logs out. Every other listed view carries its target action as a tag, and
        // a view with no tag becomes an empty string, so gotoActivity shows the error snack.
        if (view.getId() == R.id.action_cancel) {
            closeActivity(view);
        } else {
            Object tag = view.getTag();
            gotoActivity(view, tag != null ? tag.toString() : "");
        }
    }

    /**
     * 跳转到目标页面
     */
    public void gotoActivity(View view, String title) {
        if (TextUtils.isEmpty(title)) {
            LogUtil.showSnack(this, view, getString(R.string.error_start_activity));
        } else {
            // Builds an implicit intent whose action is the tag text, so a tag equal to a screen's
            // declared action opens that screen.
            Intent intent = new Intent();
            intent.setAction(title);
            startActivity(intent);
        }
    }

    /**
     * 用户退出
     * 缓存中就用户的姓名，密码，以及是否记住密码清空。
     */
    public void closeActivity(View view) {
        // The remember flag is set false and the name and password are blanked. LoginActivity then
        // starts with empty fields, unlike after its forget-password link, which keeps the flag.
        LoadUtils.saveToPreferences(this, Constant.KEY_PREFERENCE_LOGIN_REMEMBER_ME, false);
        LoadUtils.saveToPreferences(this, Constant.KEY_PREFERENCE_LOGIN_USER_NAME, "");
        LoadUtils.saveToPreferences(this, Constant.KEY_PREFERENCE_LOGIN_PASSWORD, "");
        //提示安全退出，提示消失后关闭页面，并通知服务器用户退出
        LogUtil.showSnack(this, view, getString(R.string.text_is_safety_log_out))
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        // The screen closes only once the snack is dismissed, so the user sees the
                        // logout notice first.
                        finish();
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {
                        super.onShown(snackbar);
                    }
                });
        // The logout request runs alongside the snack and both of its results are ignored, so
        // finishing never waits for the server.
        LogUtil.api(APIUtils.initApi(LoginAPI.class).LoginOut(NorteTixApplication.getInstance().getCurrentUserId())).enqueue(new Callback<OpResult>() {
            @Override
            public void onResponse(Call<OpResult> call, Response<OpResult> response) {

            }

            @Override
            public void onFailure(Call<OpResult> call, Throwable t) {

            }
        });

    }

    /**
     * 处理EventBus事件
     */
    @Override
    public void handleEventBus(EventBusMessage event) {
        // Only shipment-count messages are handled; any other action falls through unchanged.
        switch (event.getIntent()) {
            case MainPayService.ACTION_GET_SHIPMENT_COUNT:
                shuntEvent(event);
                break;
        }

    }

    /**
     * 分发事件
     */
    @Override
    public void shuntEvent(EventBusMessage event) {
        // Empty and failure both set the badge to 0; succeed shows the count carried in the event.
        switch (event.getState()) {
            case succeed:
                isSucceed(event);
                break;
            case empty:
                bar.setBadgeCount(0);
                break;
            case failure:
                bar.setBadgeCount(0);
        }
    }

    /**
     * The payload is read as an Integer, so the service has to post the count as one.
     */
    private void isSucceed(EventBusMessage<Integer> event) {
        bar.setBadgeCount(event.getT());
    }

    /**
     * 获取应用的版本号
     */
    public String getVersion() {
        String s;
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            String version = pi.versionName;
            // The version name is put into the joint_versions_code format. If the package lookup
            // throws, the plain text_versions_code string is shown instead.
            s = String.format(getString(R.string.joint_versions_code), version);
        } catch (Exception e) {
            e.printStackTrace();
            s = getString(R.string.text_versions_code);
        }
        return s;
    }
}
