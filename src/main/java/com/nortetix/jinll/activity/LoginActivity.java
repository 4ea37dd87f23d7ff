/*
 * Signs a user in. The views are looked up, the remember-me box and any saved credentials are
 * restored from preferences, and a login tap checks both fields, shows a progress popup and sends
 * name, password and the JPush registration ID through LoginAPI. A successful reply stores the
 * user in the application object, opens MainActivity, saves or clears the credentials as the box
 * says, and closes this screen. Network failures are retried through the shared index counter
 * before an error is shown. controlLoad must run before initControl and initListen, which use the
 * views it assigns.
 */
package com.nortetix.jinll.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.activity.BasicActivity;
import com.nortetix.jinll.basic.activity.NorteTixApplication;
import com.nortetix.jinll.basic.utils.APIUtils;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.basic.utils.LoadUtils;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.dto.LoginDTO;
import com.nortetix.jinll.model.User;
import com.nortetix.jinll.rest.LoginAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登陆界面
 */

public class LoginActivity extends BasicActivity {

    private LoginAPI loginAPI;
    private EditText nameEd, pwdEd;
    private CheckBox mBox;
    private Button mBut;
    private TextView mText;

    /**
     * name and pwd are captured on each login tap, and registrationID is filled by queryList;
     * Login reads all three when it builds the request.
     */
    private String name, pwd, registrationID;

    /**
     * Retries already made for the current login. onFailure raises it from 0 up to 4, so one tap
     * sends at most five requests before the error shows and the count returns to 0.
     */
    int index = 0;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_login_main;
    }

    @Override
    protected boolean setToolbarState(boolean IsNot) {
        return false;
    }

    @Override
    protected void controlLoad() {
        nameEd = (EditText) findViewById(R.id.ed_user_name);
        pwdEd = (EditText) findViewById(R.id.ed_user_pwd);
        mBox = (CheckBox) findViewById(R.id.cb_auto_login);
        mBut = (Button) findViewById(R.id.but_login);
        mText = (TextView) findViewById(R.id.tv_forget_pwd);
    }

    @Override
    protected void initControl() {
        loginAPI = APIUtils.initApi(LoginAPI.class);

        //如果为第一次登陆，或用户没有设置自动登陆（需要再次登陆）那么设置默认值为选择状态
        mBox.setChecked(LoadUtils.readFromPreferences(this, Constant.KEY_PREFERENCE_LOGIN_REMEMBER_ME, true));
        // 通过用户记住密码来保存取用户的姓名和密码
        if (LoadUtils.readFromPreferences(this, Constant.KEY_PREFERENCE_LOGIN_REMEMBER_ME, false)) {
            // The remember flag is read again here with default false. On a first run the box
            // starts checked but the fields stay empty until a login with the box checked has
            // saved them.
            nameEd.setText(LoadUtils.readFromPreferences(this, Constant.KEY_PREFERENCE_LOGIN_USER_NAME, ""));
            pwdEd.setText(LoadUtils.readFromPreferences(this, Constant.KEY_PREFERENCE_LOGIN_PASSWORD, ""));
        }

    }

    @Override
    protected void initListen() {
        mBut.setOnClickListener(ButtonClick());
        // 忘记密码：清空保存的用户名和密码，并提示使用者联系管理者
        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored name and password are blanked. The remember flag is left as it
                // is, so the next start may fill the fields with empty text.
                LoadUtils.saveToPreferences(LoginActivity.this, Constant.KEY_PREFERENCE_LOGIN_USER_NAME, "");
                LoadUtils.saveToPreferences(LoginActivity.this, Constant.KEY_PREFERENCE_LOGIN_PASSWORD, "");
                LogUtil.showSnack(LoginActivity.this, v, getString(R.string.text_Please_contact_the_administrator));
            }
        });
    }

    @Override
    protected void queryList() {
        registrationID = JPushInterface.getRegistrationID(NorteTixApplication.getInstance());
    }

    /**
     * 点击登陆
     */
    private View.OnClickListener ButtonClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at tap time, so Login sends what is in them now; an empty
                // name is reported before the password is checked.
                name = nameEd.getText().toString();
                pwd = pwdEd.getText().toString();
                // 判断用户名是否为空
                if (TextUtils.isEmpty(name)) {
                    LogUtil.showSnack(LoginActivity.this, v, getString(R.string.error_user_name_is_null));
                } else if (TextUtils.isEmpty(pwd)) {
                    // 判断密码是否为空
                    LogUtil.showSnack(LoginActivity.this, v, getString(R.string.error_password_is_null));
                } else {
                    //在用户登陆的时候会弹出登陆进度弹窗
                    PopupWindow popu = showPopu(getLayoutInflater().inflate(R.layout.popup_progress_main, null), v);
                    // The popup is passed on so the callback can close it when a reply arrives or
                    // the retries run out.
                    Login(v, popu);
                }
            }
        };
    }

    /**
     * 登陆
     */
    private void Login(final View v, final PopupWindow popu) {
        LogUtil.api(loginAPI.UserLogin(name, pwd, registrationID)).enqueue(new Callback<LoginDTO>() {
            @Override
            public void onResponse(Call<LoginDTO> call, Response<LoginDTO> response) {
                // Any HTTP reply ends the wait. A non-2xx status and a body with isSuccess false
                // show the same message.
                popu.dismiss();
                if (!response.isSuccessful()) {
                    LogUtil.showSnack(LoginActivity.this, v, getString(R.string.error_name_or_password_error));
                } else {
                    LoginDTO user = response.body();
                    // The preferences are written after the jump to MainActivity but before finish
                    // closes this screen.
                    if (user.isSuccess()) {
                        // 将数据保存到缓存中两个地方，一个是用户ID一个是用户信息
                        NorteTixApplication.getInstance().setUserId(user.getUserId());
                        NorteTixApplication.getInstance().setUser(new User(user.getUserId(), user.getName(), user.getName()));
                        jumpToActivity(MainActivity.class);
                        // 判断是否保存用户密码，并保存；不保存时清除之前保存的用户名和密码。
                        LoadUtils.saveToPreferences(getBaseContext(), Constant.KEY_PREFERENCE_LOGIN_REMEMBER_ME, mBox.isChecked());
                        if (mBox.isChecked()) {
                            LoadUtils.saveToPreferences(getBaseContext(), Constant.KEY_PREFERENCE_LOGIN_USER_NAME, name);
                            LoadUtils.saveToPreferences(getBaseContext(), Constant.KEY_PREFERENCE_LOGIN_PASSWORD, pwd);
                        } else {
                            LoadUtils.saveToPreferences(getBaseContext(), Constant.KEY_PREFERENCE_LOGIN_USER_NAME, "");
                            LoadUtils.saveToPreferences(getBaseContext(), Constant.KEY_PREFERENCE_LOGIN_PASSWORD, "");
                        }
                        finish();
                    } else {
                        LogUtil.showSnack(LoginActivity.this, v, getString(R.string.error_name_or_password_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginDTO> call, Throwable t) {
                // Only transport failures reach here. While index is 0 to 3, the same request is
                // sent again with the same view and popup, and the popup stays on screen; at 4 the
                // count is reset, the network error is shown and the popup is closed.
                if (index < 4) {
                    index++;
                    Login(v, popu);
                } else {
                    index = 0;
                    LogUtil.showSnack(LoginActivity.this, v, getString(R.string.error_internet));
                    popu.dismiss();
                }
            }
        });
    }
}
