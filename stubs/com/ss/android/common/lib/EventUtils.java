// Stand-in for an ad conversion SDK that no registry serves: sends nothing, logs each call.
package com.ss.android.common.lib;

import android.util.Log;

/**
 * Each method only logs its arguments at info level under EventUtils, storing nothing.
 */
public class EventUtils {
    private static final String TAG = "EventUtils";

    public static void setRegister(String method, boolean success) {
        Log.i(TAG, "setRegister " + method + " " + success);
    }

    public static void setLogin(String method, boolean success) {
        Log.i(TAG, "setLogin " + method + " " + success);
    }

    public static void setPurchase(String type, String name, String id, int number,
                                   String channel, String currency, boolean success, int amount) {
        Log.i(TAG, "setPurchase " + type + " " + name + " " + id + " " + number + " "
                + channel + " " + currency + " " + success + " " + amount);
    }
}
