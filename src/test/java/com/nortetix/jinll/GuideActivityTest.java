package com.nortetix.jinll;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nortetix.jinll.activity.LoginActivity;
import com.nortetix.jinll.activity.MainActivity;
import com.nortetix.jinll.basic.activity.NorteTixApplication;
import com.nortetix.jinll.basic.utils.LoadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void countdownWithNothingRememberedEndsOnTheLoginScreen() {
        host.launch(GuideActivity.class, new Intent());
        assertTrue(host.next() instanceof LoginActivity);
    }

    @Test
    @Config(shadows = ShadowRealSleep.class)
    public void rememberedCredentialsLogInAutomaticallyDuringTheCountdown() {
        ShopServer.start();
        ShopServer.reset();
        NorteTixApplication app = NorteTixApplication.getInstance();
        LoadUtils.saveToPreferences(app, "login-remember", true);
        LoadUtils.saveToPreferences(app, "login-user-name", "jinling");
        LoadUtils.saveToPreferences(app, "login-user-password", "jl123456");
        host.launch(GuideActivity.class, new Intent());
        assertTrue(host.next() instanceof MainActivity);
        assertTrue(ShopServer.loggedIn());
    }
}
