package com.nortetix.jinll;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * The start: starts the shop server stand-in, opens the launcher screen under Robolectric, follows the app to the next screen and
 * prints each screen's texts. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Prints the launcher screen and then the one it moves on to. With no remembered login, the
     * other test shows that second screen is the login screen.
     */
    @Test
    public void start() {
        ShopServer.start();
        AppHost host = new AppHost();
        print(host.launch(GuideActivity.class, new Intent()));
        print(host.next());
    }

    /**
     * Each screen prints as "== " plus its class name, then one indented line per text.
     */
    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
