/*
 * Tests MainActivity after a real login through LoginActivity's fields, which runs the remember-me
 * path and stores its preferences. It checks the version text and the badge on the to-ship button.
 * It checks that each button opens its screen and that back returns to main, and that logging out
 * clears the stored login, tells the server, and closes the screen. opens clicks one button,
 * checks the screen that opened, and goes back, so the calls can be chained on the same main
 * screen.
 */
package com.nortetix.jinll.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.EnumModel.OrderStatus;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.utils.LoadUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final AppHost host = new AppHost();
    /**
     * Set by logIn before each test, so every test starts on a logged-in main screen.
     */
    private MainActivity main;

    @Before
    public void logIn() {
        ShopServer.start();
        ShopServer.reset();
        // The login goes through the login screen with its default ticked remember-me box, which
        // the logout test depends on.
        LoginActivity login = host.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.ed_user_name)).setText("jinling");
        ((EditText) login.findViewById(R.id.ed_user_pwd)).setText("jl123456");
        login.findViewById(R.id.but_login).performClick();
        main = host.next(MainActivity.class);
    }

    @Test
    public void showsTheVersionAndTheNumberOfOrdersToShip() {
        // The joint_versions_code resource is a format string, filled here with "1.0".
        assertEquals(String.format(main.getString(R.string.joint_versions_code), "1.0"),
                ((TextView) main.findViewById(R.id.m_versions)).getText().toString());
        View button = main.findViewById(R.id.action_bar_shipments);
        ViewGroup frame = (ViewGroup) button.getParent();
        // The badge is the view right after the button inside the button's parent, so its index is
        // the button's index plus one.
        BadgeView badge = (BadgeView) frame.getChildAt(frame.indexOfChild(button) + 1);
        // The count arrives from the server, so the test waits until the badge shows the four
        // orders to ship and is visible.
        host.waitFor(() -> "4".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // All three order buttons open ShipmentsActivity, so the toolbar title is what shows which
        // status was asked for.
        opens(R.id.action_bar_shipments, ShipmentsActivity.class, OrderStatus.Shipments.getHint());
        opens(R.id.action_bar_receiving, ShipmentsActivity.class, OrderStatus.OrdersToBeReceived.getHint());
        opens(R.id.action_bar_indent, ShipmentsActivity.class, OrderStatus.AllOrders.getHint());
        opens(R.id.action_bar_evaluate, CommentListActivity.class, null);
        opens(R.id.action_bar_income, IncomeStatisticsActivity.class, null);
        opens(R.id.action_bar_baby, GoodsManageActivity.class, null);
    }

    @Test
    public void logOutClearsTheCredentialsTellsTheServerAndCloses() {
        // Set by the login in logIn, whose remember-me box starts ticked.
        assertTrue(LoadUtils.readFromPreferences(main, "login-remember", false));
        main.findViewById(R.id.action_cancel).performClick();
        host.waitFor(() -> !ShopServer.loggedIn());
        // Each default is the opposite of the expected value, so a key that is missing rather than
        // cleared fails the check.
        assertFalse(LoadUtils.readFromPreferences(main, "login-remember", true));
        assertEquals("", LoadUtils.readFromPreferences(main, "login-user-name", "x"));
        assertEquals("", LoadUtils.readFromPreferences(main, "login-user-password", "x"));
        // Moves the clock five seconds so that delayed work queued by the logout can run before
        // the finish check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.waitFor(main::isFinishing);
    }

    private void opens(int button, Class<? extends Activity> screen, String title) {
        main.findViewById(button).performClick();
        Activity opened = host.next();
        assertEquals(screen, opened.getClass());
        // A null title skips the toolbar check for screens that set no status title.
        if (title != null) {
            assertEquals(title, ((TextView) opened.findViewById(R.id.toolbar_tv)).getText().toString());
        }
        // Going back must land on MainActivity, because the next opens call clicks a button on
        // main.
        assertTrue(host.back() instanceof MainActivity);
    }
}
