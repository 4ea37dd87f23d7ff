package com.nortetix.jinll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortetix.jinll.activity.MainActivity;
import com.nortetix.jinll.basic.activity.NorteTixApplication;
import com.nortetix.jinll.model.User;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Does the host's part under Robolectric, which records startActivity and startService but runs
 * neither: it runs each started service, opens the next started activity (resolving an implicit
 * intent through the manifest) and idles the main looper until a condition holds.
 */
public final class AppHost {
    /**
     * Upper bound for a single waitFor, measured in wall-clock time.
     */
    private static final long LIMIT_MS = 20000;

    /**
     * Open screens with the top one first. Finished screens are popped by step and open.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Grows with each started service, as the system's start ids do.
     */
    private int startId;

    /** Opens the first screen. */
    public <A extends Activity> A launch(Class<A> cls, Intent intent) {
        // These singletons outlive a test, so they are reset before each test's first screen.
        enableClicks();
        forgetSnackbars();
        forgetSubscribers();
        // setClass replaces any component already in the intent.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return cls.cast(open(intent));
    }

    /** Sets the session as LoginActivity does on success and opens MainActivity. */
    public MainActivity openMain() {
        // Skips the login screen by setting the same session values it sets.
        NorteTixApplication.getInstance().setUserId("1001");
        NorteTixApplication.getInstance().setUser(new User("1001", "金玲鲜果铺", "金玲鲜果铺"));
        return launch(MainActivity.class, new Intent());
    }

    /** The screen on top. */
    public Activity top() {
        // Only valid after launch; with no screen open, peek returns null and this throws.
        return screens.peek().get();
    }

    /** Waits until the app starts another activity, then opens it on top. */
    public Activity next() {
        // An array because the lambda below cannot assign a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is opened
        // once.
        waitFor(() -> (started[0] = shadowApp().getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Opens the next started activity as the given class. */
    public <A extends Activity> A next(Class<A> cls) {
        return cls.cast(next());
    }

    /** Presses back on the top screen and waits until the one below is shown again. */
    public Activity back() {
        // The back press only finishes the screen; step then pops it and resumes the one below.
        top().onBackPressed();
        // Once step has popped the finished screen, the new top is the one below, which is not
        // finishing.
        waitFor(() -> !top().isFinishing());
        return top();
    }

    /** Idles the main looper and runs started services until the condition holds. */
    public void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline. The sleep below gives background threads time to post their
        // results.
        long end = System.currentTimeMillis() + LIMIT_MS;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The message lists the top screen's texts, to show where the flow stopped.
                throw new AssertionError("timed out waiting; screen texts: " + texts(top()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of every shown TextView of the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the list holds only visible words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void step() {
        // Idling first runs posted work, which may start services.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service;
        // Loops because a service may start another service.
        while ((service = shadowApp().getNextStartedService()) != null) {
            runService(service);
            // Idles after each service so the results it posted run before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The bottom screen is never popped, so top() stays valid even when it finishes.
        while (screens.size() > 1 && top().isFinishing()) {
            screens.pop().pause().stop().destroy();
            // The screen below is restarted and resumed, as the system does when the screen above
            // it closes.
            screens.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        try {
            // Only explicit service intents work; an intent without a component throws
            // NullPointerException here.
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Each start builds a new service instance, so onCreate runs on every start.
            Robolectric.buildService(cls, intent).create().startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            // Resolves an implicit intent through the manifest, as the system would.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new AssertionError("no activity in the manifest answers " + intent);
            }
            name = info.activityInfo.name;
        }
        ActivityController<? extends Activity> previous = screens.peek();
        if (previous != null) {
            // A screen that finished itself while starting this one is destroyed now; otherwise it
            // is only stopped, as under a new screen.
            if (previous.get().isFinishing()) {
                screens.pop().pause().stop().destroy();
            } else {
                previous.pause().stop();
            }
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setup takes the activity through create, start and resume until it is visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            screens.push(controller);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Runs work posted during startup before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return top();
    }

    /**
     * ButterKnife drops clicks until a runnable posted after the last click has run; a test that
     * ends right after a click leaves that runnable unrun, so clicks are enabled again here.
     */
    private static void enableClicks() {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * SnackbarManager is a singleton as well: a Snackbar left showing on an earlier test's screen
     * would hold back every later one, so each test starts with a new manager.
     */
    private static void forgetSnackbars() {
        try {
            // Looked up by name because the class is not public.
            setStatic(Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * EventBus is a singleton too: a screen left started by an earlier test would still receive
     * this test's replies and show its own Snackbar first, so each test starts with a new bus.
     */
    private static void forgetSubscribers() {
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /** Sets a library's private static field. */
    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            // getDeclaredField finds private fields but not inherited ones, so cls must be the
            // declaring class.
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ShadowApplication shadowApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
