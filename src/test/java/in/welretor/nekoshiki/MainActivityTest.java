package in.welretor.nekoshiki;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import com.getcapacitor.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchLoadsLocalhostAndBridgeAnswersPlugins() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        // Set before setupActivity, so the faked package is in place while the activity builds its
        // bridge.
        ShadowWebView.setCurrentWebViewPackage(webView);
        var view = shadowOf(Robolectric.setupActivity(MainActivity.class).getBridge().getWebView());
        assertEquals("https://localhost", view.getLastLoadedUrl());
        for (var plugin : new String[] {"Nothing", "WebView"}) {
            ((MessageHandler) view.getJavascriptInterface("androidBridge")).postMessage("{callbackId:a,methodName:getServerBasePath,pluginId:" + plugin + "}");
            // Idling every looper, then the main one, lets queued message handling finish before
            // the reply is read.
            ShadowLooper.getAllLoopers().forEach(looper -> shadowOf(looper).idle());
            ShadowLooper.idleMainLooper();
            // The reply must hold success true for "WebView" and success false for "Nothing".
            assertTrue(view.getLastEvaluatedJavascript().contains("success\":" + plugin.equals("WebView")));
        }
    }
}
