// Stand-in for an ad attribution SDK that no registry serves: sends nothing, logs each call.
package com.reyun.tracking.sdk;

import android.util.Log;

/**
 * Each method only logs its arguments at info level under the tag Tracking, storing nothing.
 */
public class Tracking {
    private static final String TAG = "Tracking";

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "setRegisterWithAccountID " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "setLoginSuccessBusiness " + accountId);
    }

    public static void setPayment(String currencyAmount, String currencyType, String paymentType, float amount) {
        Log.i(TAG, "setPayment " + currencyAmount + " " + currencyType + " " + paymentType + " " + amount);
    }

    public static void setEvent(String eventName) {
        Log.i(TAG, "setEvent " + eventName);
    }

    public static void setOrder(String orderId, String currencyType, float amount) {
        Log.i(TAG, "setOrder " + orderId + " " + currencyType + " " + amount);
    }
}
