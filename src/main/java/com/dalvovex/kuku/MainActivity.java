/*
 * Shows the web app in one full-screen WebView with JavaScript on, and gives the page native
 * features through one bridge object named JsBridgeNative. The bridge dials numbers, opens QQ
 * chats, saves screenshots and hands WeChat login and payment requests to the WeChat API held in
 * MyApplication. It also listens for QQ login, and passes a success back to the page's
 * qqLoginCallback.
 */
package com.dalvovex.kuku;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dalvovex.kuku.libs.network.http.HostManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl because an injected object becomes visible to JavaScript only
        // from the next page load on.
        mWebView.addJavascriptInterface(new AppJsBridge(), "JsBridgeNative");
        setContentView(mWebView);
        mWebView.loadUrl(HostManager.getBasicUrl());
    }

    // The page calls in on a background thread.
    class AppJsBridge extends JsBridgeNative implements IUiListener {

        @JavascriptInterface
        @Override
        public void callCustomerServicePhone(String phoneNumber) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        }

        @JavascriptInterface
        @Override
        public void qqCustomerService(String qqNumber) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber)));
        }

        @JavascriptInterface
        @Override
        public void screenShot() {
            // Drawing must run on the UI thread, so the work is posted there; a call from the
            // page's background thread returns before the file is written.
            runOnUiThread(() -> {
                View view = getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                // The file is named by the current time in milliseconds and kept in the app's own
                // external pictures folder, which needs no storage permission.
                try (FileOutputStream out = new FileOutputStream(new File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {

                }
            });
        }

        @JavascriptInterface
        @Override
        public void weixinLogin() {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            MyApplication.mWxApi.sendReq(req);
        }

        @JavascriptInterface
        @Override
        public void payOrder(String orderJson) {
            try {
                // A missing key or malformed JSON throws JSONException before sendReq, so an
                // incomplete payment request is never sent.
                JSONObject order = new JSONObject(orderJson);
                PayReq req = new PayReq();
                req.appId = order.getString("appid");
                req.partnerId = order.getString("partnerid");
                req.prepayId = order.getString("prepayid");
                req.packageValue = order.getString("package");
                req.nonceStr = order.getString("noncestr");
                req.timeStamp = order.getString("timestamp");
                req.sign = order.getString("sign");
                MyApplication.mWxApi.sendReq(req);
            } catch (JSONException e) {

            }
        }

        @JavascriptInterface
        @Override
        public void qqLogin() {
            // Inside the lambda this is still the bridge, so QQ answers through the callbacks
            // below; each call creates a new Tencent instance.
            runOnUiThread(() -> Tencent.createInstance(MyApplication.getInstance().getQqAppId(), MainActivity.this)
                    .login(MainActivity.this, "all", this));
        }

        @Override
        public void onComplete(Object response) {
            // The response's string form becomes the argument, so a JSON object arrives in the
            // page as an object literal.
            mWebView.evaluateJavascript("qqLoginCallback(" + response + ")", null);
        }

        @Override
        public void onError(UiError error) {
            Toast.makeText(MainActivity.this, error.errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
        }
    }
}
