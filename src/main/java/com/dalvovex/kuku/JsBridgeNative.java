/*
 * Exposes native functions to JavaScript running in a WebView, since page script can call each
 * @JavascriptInterface method. The login, payment, customer-service and screenshot hooks are empty
 * here, so a subclass can override them. The tracking methods forward events to the Tracking SDK
 * and, for some channels, also to EventUtils. Channel and game id come from MyApplication, which
 * must have run onCreate first, and page values are kept in the private "SP" SharedPreferences
 * file.
 */
package com.dalvovex.kuku;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.reyun.tracking.sdk.Tracking;
import com.ss.android.common.lib.EventUtils;
import com.tencent.tauth.Tencent;

public abstract class JsBridgeNative {

    @JavascriptInterface
    public void userChange(String uid, String nickName) {}

    @JavascriptInterface
    public void qqLogin() {}

    @JavascriptInterface
    public void weixinLogin() {}

    @JavascriptInterface
    public void callCustomerServicePhone(String phoneNumber) {}

    @JavascriptInterface
    public void qqCustomerService(String qqNumber) {}

    @JavascriptInterface
    public void payOrder(String orderJson) {}

    @JavascriptInterface
    public void screenShot() {}

    @JavascriptInterface
    public void closePayWindow() {}

    @JavascriptInterface
    public void setRegisterWithAccountID(String userID) {
        Tracking.setRegisterWithAccountID(userID);
        String chanelPayInfo = MyApplication.getInstance().getChannel();
        // The channel is split on underscores and only its second part is checked:
        // "xiaoyaoqiankun_tt01" yields "tt01", so EventUtils also records a registration, while
        // "game_2048" yields "2048" and only Tracking is told.
        String[] chanelPay = chanelPayInfo.split("_");
        if (chanelPay.length >1) {
            if (chanelPay[1].startsWith("tt")) {
                EventUtils.setRegister("weixin", true);
            }
        }
    }

    @JavascriptInterface
    public void setLoginSuccessBusiness(String userID) {
        Tracking.setLoginSuccessBusiness(userID);
        String chanelPayInfo = MyApplication.getInstance().getChannel();
        // Same channel test as in setRegisterWithAccountID, here reporting a login.
        String[] chanelPay = chanelPayInfo.split("_");
        if (chanelPay.length >1) {
            if (chanelPay[1].startsWith("tt")) {
                EventUtils.setLogin("weixin", true);
            }
        }
    }

    @JavascriptInterface
    public void setPayment(String currencyAmount, String currencyType, String paymentType, String virtualCurrencyAmount) {
        // A non-numeric amount throws here, before any event is sent.
        float currencyAmountNum = Float.valueOf(currencyAmount);
        // Tracking gets the amount both as the original string and as the parsed float.
        Tracking.setPayment(currencyAmount, currencyType, paymentType, currencyAmountNum);
        String chanelPayInfo = MyApplication.getInstance().getChannel();
        String[] chanelPay = chanelPayInfo.split("_");
        if (chanelPay.length >1) {
            if (chanelPay[1].startsWith("tt")) {
                // The cast truncates, so an amount of "6.99" is reported to EventUtils as 6.
                EventUtils.setPurchase(null, null,null, 1, null,
                        null, true, (int) currencyAmountNum);
            }
        }
    }

    @JavascriptInterface
    public void setEvent(String eventName) {
        Tracking.setEvent(eventName);
    }

    @JavascriptInterface
    public void setOrder(String orderID, String currencyType, String currencyAmount) {
        // As in setPayment, a non-numeric amount throws NumberFormatException before the order
        // reaches Tracking.
        float currencyAmountNum = Float.valueOf(currencyAmount);
        Tracking.setOrder(orderID, currencyType, currencyAmountNum);
    }

    @JavascriptInterface
    public String getChanelPay() {
        return MyApplication.getInstance().getChannel();
    }

    @JavascriptInterface
    public String getChanelGameId() {
        return MyApplication.getInstance().getGameId();
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        return SystemUtil.getDeviceInfo();
    }


    @JavascriptInterface
    public boolean isQQInstalled() {
        // A new Tencent instance is created on every call just to ask whether QQ is installed.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",MyApplication.getMyContext());
        return mTencent.isQQInstalled(MyApplication.getMyContext());
    }

    @JavascriptInterface
    public boolean isWXAppInstalled() {
        // Relies on mWxApi having been created in MyApplication.onCreate, and it is null before
        // that.
        return MyApplication.mWxApi.isWXAppInstalled();
    }

    @JavascriptInterface
    public int appVersion() {
        return SystemUtil.VersionCode();
    }

    @JavascriptInterface
    public void setLocalValue(String key, String value) {
        // commit() writes synchronously on the calling thread.
        SharedPreferences.Editor edit = MyApplication.getMyContext().getSharedPreferences("SP", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

    @JavascriptInterface
    public String getLocalValue(String key){
        SharedPreferences sharedPreferences = MyApplication.getMyContext().getSharedPreferences("SP", Context.MODE_PRIVATE);
        // A key that was never stored returns an empty string rather than null.
        return sharedPreferences.getString(key, "");
    }

    @JavascriptInterface
    public String getPakageName() {
        return SystemUtil.PackgeName();
    }

}
