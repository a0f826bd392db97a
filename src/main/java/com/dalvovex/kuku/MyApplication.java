/*
 * Application subclass that, on startup, publishes itself and its application context through
 * static accessors and registers the WeChat API with an app id read from manifest meta-data. The
 * channel, WeChat and QQ ids are all read from the package's meta-data, and getGameId maps the
 * channel prefix to a fixed game id string.
 */
package com.dalvovex.kuku;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {
    private static Context mContext;
    public static IWXAPI mWxApi;
    private static MyApplication mInstance;
    public static Context getMyContext(){
        return mContext;
    }

    public static synchronized MyApplication getInstance(){
        return mInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // These statics are null until this runs, so getInstance, getMyContext and mWxApi must not
        // be used earlier.
        mInstance = this;
        mContext = getApplicationContext();
        //注册wx
        mWxApi = WXAPIFactory.createWXAPI(this, getWxAppId(),true);
        mWxApi.registerApp(getWxAppId());

        getQqAppId();
    }

    public static Context getmContext() {
        return mContext;
    }

    public String getChannel() {
        String channel = "";
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Returns "" only if the package lookup fails, and a missing UMENG_CHANNEL key makes
            // Bundle.getString return null.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {

        }
        return channel;
    }

    public String getWxAppId() {
        String wxAppId = "";
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            wxAppId = appInfo.metaData.getString("wx_app_id");
        } catch (PackageManager.NameNotFoundException e) {

        }
        return wxAppId;
    }

    public String getQqAppId() {
        String qqAppId = "";
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // getInt yields 0 for a missing key, so an absent qq_app_id comes back as "0".
            qqAppId = String.valueOf(appInfo.metaData.getInt("qq_app_id"));
        } catch (PackageManager.NameNotFoundException e) {

        }
        return qqAppId;
    }

    public String getGameId () {
        String channelStr = getChannel();
        String gameId = "";

        // Prefixes include the trailing underscore, so "xiaoyaoqiankun_bd04" gives "1057".
        // "game_2048" must match exactly, and every other channel gives "0".
        if (channelStr.startsWith("zongjiexianjie_")) {
            gameId = "997";
        } else if(channelStr.startsWith("xiaoyaoqiankun_")) {
            gameId = "1057";
        } else if(channelStr.startsWith("haotianchuanshuo_")) {
            gameId = "1054";
        } else if(channelStr.startsWith("xiuzhenjie_")) {
            gameId = "970";
        } else if (channelStr.equals("game_2048")) {
            gameId = "118";
        } else {
            gameId = "0";
        }

        return gameId;

    }
}
