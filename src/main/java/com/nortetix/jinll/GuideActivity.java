/*
 * onCreate starts the countdown thread first and only then reads the remember-me flag, so the
 * countdown runs whether or not an auto-login is sent. When the flag is set, login enqueues an
 * auto-login request with the stored name and password, and its callback writes the outcome into
 * loggedIn. The countdown thread reads that field once, after its last sleep, to choose
 * MainActivity or LoginActivity. Each resume and pause is also passed on to JPushInterface.
 */
package com.nortetix.jinll;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nortetix.jinll.activity.LoginActivity;
import com.nortetix.jinll.activity.MainActivity;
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
 * Splash screen that counts down from 3 while an optional auto-login runs, then opens the main or
 * login screen depending on loggedIn.
 */
public class GuideActivity extends AppCompatActivity {

    private TextView view;
    private ImageView imageView;
    /**
     * Volatile because the login callback writes it while the countdown thread reads it from
     * another thread. Without it, that read could miss the callback's write.
     */
    private volatile boolean loggedIn ;
    private LoginAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_main);
        view = (TextView) findViewById(R.id.hello);
        imageView = (ImageView) findViewById(R.id.iv_logo);


        startThread();


        // Reads as false when the preference was never stored, which sends the splash on to the
        // login screen.
        boolean isRemember = LoadUtils.readFromPreferences(this,Constant.KEY_PREFERENCE_LOGIN_REMEMBER_ME,false);
        if (isRemember) {
            login();
        }else {
            loggedIn = false;
        }


    }

    private void startThread() {

        //倒计时结束后 根据登录结果运行下一个页面
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Shows 3, 2, 1 and 0, sleeping one second after each, so the next screen is
                // chosen about four seconds after start.
                for (int i = 3; i >= 0; i--) {
                    // A new final copy on each pass lets every posted Runnable show its own
                    // number, not the loop's later value.
                    final String text = i+"";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Views may only be changed on the UI thread, so this worker posts the
                            // update through runOnUiThread.
                            view.setText(text);
                        }
                    });

                    SystemClock.sleep(1000);
                }

                // A login reply that arrives after the countdown ends is never seen here.
                // After Back has closed the splash, no next screen is opened.
                if (isFinishing()) return;
                if (loggedIn){
                    jumpToActivity(MainActivity.class);
                }else {
                    jumpToActivity(LoginActivity.class);
                }
            }
        }).start();
    }


    private void login() {
        String name = LoadUtils.readFromPreferences(this,Constant.KEY_PREFERENCE_LOGIN_USER_NAME,"");
        String pwd = LoadUtils.readFromPreferences(this,Constant.KEY_PREFERENCE_LOGIN_PASSWORD,"");
        // The API instance is created only on the auto-login path. When remember-me is off, api
        // stays null.
        api = APIUtils.initApi(LoginAPI.class);
        LogUtil.api(api.AutoLogin(name, pwd)).enqueue(new Callback<LoginDTO>() {
            @Override
            public void onResponse(Call<LoginDTO> call, Response<LoginDTO> response) {
                // A non-2xx HTTP status counts as a failed login.
                if (!response.isSuccessful()){
                    loggedIn = false;
                }else {
                    LoginDTO body = response.body();
                    // Only a body that reports success stores the user id and a User built from
                    // the reply on the application object, and only then marks the login as done.
                    if (body.isSuccess()) {
                        NorteTixApplication.getInstance().setUserId(body.getUserId());
                        NorteTixApplication.getInstance().setUser(new User(body.getUserId(),body.getName(),body.getName()));
                        loggedIn = true;
                    }else {
                        loggedIn = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginDTO> call, Throwable t) {
                // Network errors and replies that cannot be converted also leave the splash on the
                // login path.
                loggedIn = false;
            }
        });
        // This runs right after enqueue and before any reply, so loggedIn is false until the
        // callback sets it.
        loggedIn = false;
    }

    // 跳转到不同的Activity
    private void jumpToActivity(Class<?> cls) {
        Intent intent = new Intent( getBaseContext(),cls);
        startActivity(intent); //进入主页面 参数为要进入的页面
        // Finishing the splash takes it off the back stack, so Back from the next screen does not
        // return here.
        finish(); //关闭当前页面(启动页)
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the JPushInterface.onPause call in onPause below.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
