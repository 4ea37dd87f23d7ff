package com.nortetix.jinll;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nortetix.jinll.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void countdownWithNothingRememberedEndsOnTheLoginScreen() {
        AppHost host = new AppHost();
        host.launch(GuideActivity.class, new Intent());
        assertTrue(host.next() instanceof LoginActivity);
    }
}
