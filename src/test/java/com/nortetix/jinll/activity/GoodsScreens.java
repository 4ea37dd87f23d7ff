package com.nortetix.jinll.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.R;

/** Shared steps of the goods tests: the session as LoginActivity sets it, then the goods button. */
final class GoodsScreens {
    /**
     * Holds only static steps; never instantiated.
     */
    private GoodsScreens() {
    }

    /** Logs in as LoginActivity does and opens goods management from MainActivity's goods button. */
    static GoodsManageActivity openManage(AppHost host) {
        MainActivity main = host.openMain();
        tap(main.findViewById(R.id.action_bar_baby));
        GoodsManageActivity manage = host.next(GoodsManageActivity.class);
        // Returns only once the goods list shows this name, so callers can use its rows at once.
        shows(host, manage, "赣南脐橙");
        return manage;
    }

    /**
     * Clicks with the main looper idled before and after: ButterKnife's click listeners drop every
     * click until a runnable they post has run, and that flag is static, so it outlives a test.
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run until a shown Snackbar is gone, so that the next one shows at once. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * Waits until the screen shows the text, letting the clock run meanwhile: a Snackbar replaces
     * the one shown only once that one's exit animation has ended.
     */
    static void shows(AppHost host, Activity activity, String text) {
        host.waitFor(() -> {
            if (AppHost.texts(activity).contains(text)) return true;
            // Each try lets 100 ms of clock pass, which a Snackbar's timeout and exit animation
            // need.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppHost.texts(activity).contains(text);
        });
    }

    /** The shown row of the list whose R.id.m_title_tv or R.id.m_title reads the name (null if none). */
    static View row(Activity activity, String name) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.id_RecyclerView);
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row may carry its title under either id; an id the row lacks gives null and is
            // skipped.
            for (int id : new int[]{R.id.m_title_tv, R.id.m_title}) {
                TextView title = (TextView) row.findViewById(id);
                if (title != null && title.getText().toString().equals(name)) return row;
            }
        }
        return null;
    }

    /** The text of a view of the named row, after the pending layout. */
    static String rowText(Activity activity, String name, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Throws NullPointerException when no shown row has that name.
        return ((TextView) row(activity, name).findViewById(id)).getText().toString();
    }
}
