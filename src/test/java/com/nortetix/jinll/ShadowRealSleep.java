package com.nortetix.jinll;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Gives SystemClock.sleep real time, as on a device: Robolectric's clock would return at once, so a
 * countdown would end before any server reply could arrive.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowRealSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it; the sleep then ends early
            // without throwing.
            Thread.currentThread().interrupt();
        }
    }
}
