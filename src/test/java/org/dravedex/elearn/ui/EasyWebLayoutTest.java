/*
 * Checks the EasyWebLayout that MainActivity builds: the loader, web view and error views it
 * switches between, the offline start and its reload button, how load errors are handled, the
 * token script sent on same-origin resource loads, and the page-to-toast bridge. Robolectric loads
 * no page, so the web view client's callbacks are fired by hand and lastUrl reads whatever was
 * last passed to loadUrl.
 */
package org.dravedex.elearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.dravedex.elearn.MainActivity;
import org.dravedex.elearn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class EasyWebLayoutTest {
    /**
     * Must equal the app's url string resource, as the first check after start asserts.
     */
    private static final String URL = "http://localhost:8080/";
    /**
     * The exact javascript url the layout loads when a resource comes from the page's own origin.
     */
    private static final String TOKEN = "javascript:var apptoken='YOUR_APP_TOKEN';";

    private EasyWebLayout web;
    private WebView webView;
    private WebViewClient client;

    private void start() {
        web = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.web);
        webView = web.getWebView();
        // The client the layout installed, so its callbacks can be driven directly.
        client = shadowOf(webView).getWebViewClient();
    }

    private int visibility(int id) {
        return web.findViewById(id).getVisibility();
    }

    private String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void onlinePageLoadShowsLoaderThenWeb() {
        start();
        assertEquals(URL, lastUrl());
        // Forces the error and hidden-web state first, so the checks below show that onPageStarted
        // itself brings the web view back and hides the error.
        web.showError();
        web.hideWeb();

        client.onPageStarted(webView, URL, null);
        assertEquals(View.VISIBLE, visibility(R.id.aviloader));
        assertEquals(View.VISIBLE, visibility(R.id.easy_webview));
        assertEquals(View.GONE, visibility(R.id.error_layout));

        client.onPageFinished(webView, URL);
        assertEquals(View.GONE, visibility(R.id.aviloader));
    }

    @Test
    public void offlineShowsErrorAndReloadRetriesSameUrl() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept to put the network back later in this test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        // Offline at start: nothing is loaded, the error shows and the loader stays hidden.
        assertNull(lastUrl());
        assertEquals(View.VISIBLE, visibility(R.id.error_layout));
        assertEquals(View.GONE, visibility(R.id.aviloader));

        View reload = web.findViewById(R.id.reload);
        reload.performClick();
        assertNull(lastUrl());
        // Still offline, so the reload loads nothing and only animates the error layout.
        assertNotNull(web.findViewById(R.id.error_layout).getAnimation());

        shadowOf(cm).setActiveNetworkInfo(network);
        reload.performClick();
        // Once connected, reload retries the url remembered from the failed start.
        assertEquals(URL, lastUrl());
    }

    @Test
    public void reloadBeforeAnyLoadDoesNothing() {
        // Built alone, this layout never got a url, so a reload has nothing to retry.
        EasyWebLayout fresh = new EasyWebLayout(RuntimeEnvironment.getApplication());
        fresh.findViewById(R.id.reload).performClick();
        assertNull(shadowOf(fresh.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void loadErrorBlanksPageAndShowsErrorText() {
        start();
        // Any call on this request answers false, so it reports not being for the main frame, and
        // the error must leave the page shown.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        client.onReceivedError(webView, image, null);
        assertEquals(URL, lastUrl());
        assertEquals(View.VISIBLE, visibility(R.id.easy_webview));
        assertEquals(View.GONE, visibility(R.id.error_layout));

        // The older four-argument callback for a failed lookup on the main url blanks the page,
        // hides the web view and shows the error.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "lookup failed", URL);
        assertEquals("about:blank", lastUrl());
        assertEquals(View.GONE, visibility(R.id.easy_webview));
        assertEquals(View.VISIBLE, visibility(R.id.error_layout));

        web.setErrorinfo("Server not found");
        assertEquals("Server not found", ((TextView) web.findViewById(R.id.info)).getText().toString());
    }

    @Test
    public void tokenOnlyForSameSchemeHostAndPort() {
        start();
        // Same scheme, host and port as URL, so the token script is loaded.
        client.onLoadResource(webView, URL + "app.js");
        assertEquals(TOKEN, lastUrl());

        // Each address differs from URL in one part: host, port or scheme; after loading it,
        // lastUrl stays that address, so no token follows.
        for (String other : new String[]{"http://other:8080/", "http://localhost:9090/", "https://localhost:8080/"}) {
            webView.loadUrl(other);
            client.onLoadResource(webView, other + "app.js");
            assertEquals(other, lastUrl());
        }
    }

    @Test
    public void pageMessageShowsToast() {
        start();
        ((EasyWebInterface) shadowOf(webView).getJavascriptInterface("Android")).bindAndroid("Hello from the page");
        // The text the page passed comes out as the latest toast.
        assertEquals("Hello from the page", ShadowToast.getTextOfLatestToast());
    }
}
