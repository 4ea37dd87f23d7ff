/*
 * Drives the launcher's countdown screen under Robolectric and checks where it leads. With nothing
 * saved it opens LoginActivity, and pressing back during the countdown starts no screen at all.
 * Saved remember, name and password preferences make it log in on ShopServer and open
 * MainActivity. The last two tests install ShadowRealSleep so that SystemClock.sleep passes in
 * real time, which lets a server reply arrive before the countdown ends.
 */
package com.nortetix.jinll;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nortetix.jinll.activity.LoginActivity;
import com.nortetix.jinll.activity.MainActivity;
import com.nortetix.jinll.basic.activity.NorteTixApplication;
import com.nortetix.jinll.basic.utils.LoadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    public void backDuringTheCountdownOpensNoOtherScreen() throws InterruptedException {
        host.launch(GuideActivity.class, new Intent()).onBackPressed();
        // Sixty rounds of 100 ms give about six seconds of real time. Idling the main looper each
        // round runs whatever the screen posted in that time.
        for (int i = 0; i < 60; i++) {   // the countdown takes four seconds
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowRealSleep.class)
    public void rememberedCredentialsLogInAutomaticallyDuringTheCountdown() {
        ShopServer.start();
        ShopServer.reset();
        NorteTixApplication app = NorteTixApplication.getInstance();
        // All three preferences are written before launch, so they are in place when the screen
        // starts counting down.
        LoadUtils.saveToPreferences(app, "login-remember", true);
        LoadUtils.saveToPreferences(app, "login-user-name", "jinling");
        LoadUtils.saveToPreferences(app, "login-user-password", "jl123456");
        host.launch(GuideActivity.class, new Intent());
        assertTrue(host.next() instanceof MainActivity);
        // Checks the server saw the login, not only that the screen changed.
        assertTrue(ShopServer.loggedIn());
    }
}
