/*
 * Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which no reachable registry serves.
 * Only the calls the app makes are here. There is no push server, so no device is ever
 * registered: getRegistrationID answers "" (as the real SDK does before registration), and
 * init / onResume / onPause do nothing. No messages or notifications are ever delivered.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    /** Would start the push service; with no push server there is nothing to start. */
    public static void init(Context context) {
    }

    /** No device is ever registered, so there is no registration id. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Would record the session start for push statistics; nothing is recorded. */
    public static void onResume(Context context) {
    }

    /** Would record the session end for push statistics; nothing is recorded. */
    public static void onPause(Context context) {
    }
}
