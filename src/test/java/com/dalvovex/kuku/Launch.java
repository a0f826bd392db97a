/*
 * Builds MainActivity under Robolectric without a device, then prints the WebView's loaded URL and
 * the object registered as JsBridgeNative, to show that startup wired up both.
 */
package com.dalvovex.kuku;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

// The start: mvn test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content view is the WebView itself, because onCreate passes it straight to
        // setContentView.
        ShadowWebView webView = shadowOf((WebView) shadowOf(activity).getContentView());
        System.out.println("Page: " + webView.getLastLoadedUrl());
        System.out.println("Bridge: JsBridgeNative = " + webView.getJavascriptInterface("JsBridgeNative"));
    }
}
