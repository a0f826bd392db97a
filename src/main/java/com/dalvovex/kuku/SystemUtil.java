/*
 * Static helpers that report the device as brand, model and Android release in one string, plus
 * the build's version code and package name.
 */
package com.dalvovex.kuku;

import android.os.Build;

public class SystemUtil {

    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static int VersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String PackgeName() {
        return MyApplication.getMyContext().getPackageName();
    }
}
