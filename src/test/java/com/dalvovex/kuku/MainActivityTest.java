package com.dalvovex.kuku;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowWebView webView = shadowOf((WebView) shadowOf(activity).getContentView());
    private final JsBridgeNative bridge = (JsBridgeNative) webView.getJavascriptInterface("JsBridgeNative");

    private void setChannel(String channel) {
        // Rewrites the channel meta-data of the app's own package in place; the loop below expects
        // the bridge to read it again on every call.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    @Test
    public void startRegistersWeChatLoadsThePageAndTheBridge() {
        assertNotNull(MyApplication.mWxApi);
        assertEquals("https://prod.example", webView.getLastLoadedUrl());
        assertNotNull(bridge);
    }

    @Test
    public void channelAndGameId() {
        assertEquals("xiaoyaoqiankun_bd04", bridge.getChanelPay());
        assertEquals("1057", bridge.getChanelGameId());
        // Pairs of channel and expected game id. game_2048 maps to 118 but game_2048_a maps to 0,
        // so only exact names match, and unknown channels give 0.
        String[][] cases = {{"zongjiexianjie_a", "997"}, {"haotianchuanshuo_a", "1054"}, {"xiuzhenjie_a", "970"},
                {"game_2048", "118"}, {"game_2048_a", "0"}, {"other_a", "0"}};
        for (String[] c : cases) {
            setChannel(c[0]);
            assertEquals(c[0], c[1], bridge.getChanelGameId());
        }
        assertEquals("100000000", MyApplication.getInstance().getQqAppId());
    }

    @Test
    public void reportsReachEventUtilsOnlyWhenTheSecondChannelPartStartsWithTt() {
        // Under the starting channel and under tt, which has no second underscore part, only
        // Tracking logs. After abc_tt1, register, login and payment also reach EventUtils, giving
        // 7 Tracking lines and 3 EventUtils lines.
        bridge.setEvent("level_up");
        bridge.setOrder("o1", "CNY", "6");
        bridge.setRegisterWithAccountID("u1");
        setChannel("tt");
        bridge.setLoginSuccessBusiness("u1");
        assertEquals(0, ShadowLog.getLogsForTag("EventUtils").size());
        setChannel("abc_tt1");
        bridge.setRegisterWithAccountID("u1");
        bridge.setLoginSuccessBusiness("u1");
        bridge.setPayment("9.9", "CNY", "weixin", "9.9");
        // A non-numeric amount throws NumberFormatException out of the bridge and, judging by the
        // counts below, logs nothing to Tracking.
        assertThrows(NumberFormatException.class, () -> bridge.setPayment("abc", "CNY", "weixin", "1"));
        assertEquals(7, ShadowLog.getLogsForTag("Tracking").size());
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("EventUtils");
        assertEquals(3, events.size());
        // The amount 9.9 reaches EventUtils as the int 9, and every text field is null.
        assertEquals("setPurchase null null null 1 null null true 9", events.get(2).msg);
    }

    @Test
    public void deviceAndAppInfo() {
        assertTrue(bridge.getDeviceInfo().contains(android.os.Build.MODEL));
        assertEquals(7, bridge.appVersion());
        assertEquals("com.xyqk.ayl", bridge.getPakageName());
    }

    @Test
    public void qqAndWeChatInstalled() {
        // Robolectric's package manager starts with neither app installed, so installing a package
        // under QQ's name is enough.
        assertFalse(bridge.isQQInstalled() || bridge.isWXAppInstalled());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        assertTrue(bridge.isQQInstalled());
    }

    @Test
    public void localValues() {
        bridge.setLocalValue("token", "abc");
        assertEquals("abc", bridge.getLocalValue("token"));
        assertEquals("", bridge.getLocalValue("never_stored"));
    }

    @Test
    public void customerServiceOpensDialerAndQqChat() {
        bridge.callCustomerServicePhone("10086");
        assertEquals("tel:10086#Intent;action=android.intent.action.DIAL;end",
                shadowOf(activity).getNextStartedActivity().toUri(0));
        bridge.qqCustomerService("12345");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345",
                shadowOf(activity).getNextStartedActivity().toUri(0));
    }

    @Test
    public void screenShotSavesAPng() throws Exception {
        // Called on the main thread, where runOnUiThread runs the task at once, so the file
        // already exists when the folder is listed.
        bridge.screenShot();
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // A PNG file starts with one signature byte followed by the letters PNG, so bytes 1 to 3
        // spell PNG.
        assertEquals("PNG", new String(Files.readAllBytes(files[0].toPath()), 1, 3));
    }

    @Test
    public void weChatLoginAndPayHandTheirRequestsToWeChat() {
        List<BaseReq> sent = new ArrayList<>();
        // The proxy records the first argument of every call, and its true from add serves as
        // sendReq's boolean.
        MyApplication.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> sent.add((BaseReq) args[0]));
        bridge.weixinLogin();
        bridge.payOrder("{appid:a,partnerid:b,prepayid:c,package:d,noncestr:e,timestamp:f,sign:g}");
        // The truncated JSON is caught inside payOrder, so only the login and the first payment
        // are recorded.
        bridge.payOrder("{appid:");
        assertEquals(2, sent.size());
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        PayReq pay = (PayReq) sent.get(1);
        assertEquals("abcdefg", pay.appId + pay.partnerId + pay.prepayId + pay.packageValue + pay.nonceStr
                + pay.timeStamp + pay.sign);
    }

    @Test
    public void qqLoginShowsTheErrorInAToast() {
        // The stub's login calls onError at once, so the toast is already showing when the assert
        // runs.
        bridge.qqLogin();
        assertEquals("QQ sign-in is not available", ShadowToast.getTextOfLatestToast());
    }
}
