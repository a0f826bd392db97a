// Stand-in for QQ's SDK, which no registry serves. No QQ sign-in here: login answers onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class Tencent {

    /**
     * The app id and context are ignored here, while the QQ SDK binds the instance to that app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        UiError error = new UiError();
        error.errorMessage = "QQ sign-in is not available";
        listener.onError(error);
    }
}
