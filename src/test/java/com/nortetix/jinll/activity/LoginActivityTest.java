/*
 * Tests LoginActivity's checks of its input, its error messages and its remember-me storage,
 * against ShopServer. submit types a name and password and presses the login button. Remembered
 * values live in shared preferences, which last for the whole test. So a later LoginActivity
 * launched from a new AppHost shows what an earlier login saved, and that is how the saved state
 * is read. showsText waits for a message on the top screen, letting the clock run so that a newer
 * Snackbar can replace one already shown.
 */
package com.nortetix.jinll.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.utils.LoadUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh host.
     */
    private final AppHost host = new AppHost();

    @Before
    public void startServer() {
        // Started and reset before each test, so loggedIn reflects only the current test's
        // requests.
        ShopServer.start();
        ShopServer.reset();
    }

    @Test
    public void emptyNameOrPasswordShowsItsMessageAndSendsNothing() {
        LoginActivity login = host.launch(LoginActivity.class, new Intent());
        // An empty name is refused first. The second submit then needs the clock to run so that
        // its own Snackbar can replace the first one.
        submit(login, "", "jl123456");
        showsText(login.getString(R.string.error_user_name_is_null));
        submit(login, "jinling", "");
        showsText(login.getString(R.string.error_password_is_null));
        // Neither refusal may open a popup window, and the server must not have recorded a login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(ShopServer.loggedIn());
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = host.launch(LoginActivity.class, new Intent());
        submit(login, "jinling", "wrong");
        showsText(login.getString(R.string.error_name_or_password_error));
        // After a refused login the screen stays open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedLoginIsShownNextTimeUntilThePasswordIsForgotten() {
        LoginActivity login = host.launch(LoginActivity.class, new Intent());
        // Remember-me starts ticked on a first launch, so this login is saved.
        assertTrue(((CheckBox) login.findViewById(R.id.cb_auto_login)).isChecked());
        submit(login, "jinling", "jl123456");
        assertTrue(host.next() instanceof MainActivity);
        assertTrue(login.isFinishing());

        // A new AppHost and a new screen in the same test read the preferences the first login
        // wrote.
        LoginActivity again = new AppHost().launch(LoginActivity.class, new Intent());
        assertEquals("jinling", text(again, R.id.ed_user_name));
        assertEquals("jl123456", text(again, R.id.ed_user_pwd));
        // The forget-password link clears the saved login, as the third launch's empty fields
        // show.
        again.findViewById(R.id.tv_forget_pwd).performClick();

        LoginActivity third = new AppHost().launch(LoginActivity.class, new Intent());
        assertEquals("", text(third, R.id.ed_user_name));
        assertEquals("", text(third, R.id.ed_user_pwd));
    }

    @Test
    public void loginWithoutRememberMeSavesNothing() {
        LoginActivity login = host.launch(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb_auto_login)).setChecked(false);
        submit(login, "jinling", "jl123456");
        assertTrue(host.next() instanceof MainActivity);

        LoginActivity again = new AppHost().launch(LoginActivity.class, new Intent());
        // Without remember-me, a later launch shows empty fields.
        assertEquals("", text(again, R.id.ed_user_name));
        assertEquals("", text(again, R.id.ed_user_pwd));
    }

    @Test
    public void untickingRememberMeForgetsAnEarlierRememberedLogin() {
        // The first login keeps the default ticked box, so it saves the name and password.
        submit(host.launch(LoginActivity.class, new Intent()), "jinling", "jl123456");
        host.next();
        AppHost second = new AppHost();
        LoginActivity again = second.launch(LoginActivity.class, new Intent());
        ((CheckBox) again.findViewById(R.id.cb_auto_login)).setChecked(false);
        submit(again, "jinling", "jl123456");
        assertTrue(second.next() instanceof MainActivity);

        LoginActivity third = new AppHost().launch(LoginActivity.class, new Intent());
        // The unticked choice is itself remembered: the box starts unticked on the next launch.
        assertFalse(((CheckBox) third.findViewById(R.id.cb_auto_login)).isChecked());
        assertEquals("", text(third, R.id.ed_user_name));
        // Reads the stored password key directly: the field alone cannot tell a cleared value from
        // one the screen chose not to show.
        assertEquals("", LoadUtils.readFromPreferences(third, "login-user-password", ""));
    }

    /**
     * Empty strings are allowed on purpose; the error tests rely on them.
     */
    private void submit(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.ed_user_pwd)).setText(password);
        login.findViewById(R.id.but_login).performClick();
    }

    /** Lets the clock run while waiting, so that a Snackbar replaces the one shown. */
    private void showsText(String text) {
        // Reads the screen host.top reports, rather than one passed in.
        GoodsScreens.shows(host, host.top(), text);
    }

    private static String text(LoginActivity login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }
}
