/*
 * Connects WebView page events to an EasyWebLayout. A starting load shows the loader and web view
 * and hides the error panel, and a finished load hides the loader. A failed main page clears the
 * cache and swaps the web view for the error panel. Each resource load asks the layout to inject
 * its token again, which the layout does only for a matching origin.
 */
package org.dravedex.elearn.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class EasyWebviewClient extends WebViewClient {
    public EasyWebLayout easyLayout;
    public Context mContext;

    public EasyWebviewClient(Context context, EasyWebLayout easyLayout) {
        mContext = context;
        this.easyLayout = easyLayout;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Resetting the error panel here lets a reload from the error state bring the web view
        // back.
        easyLayout.showLoader();
        easyLayout.showWeb();
        easyLayout.hideError();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Called for every resource, so the token may be injected many times per page; setToken's
        // origin check decides each time.
        easyLayout.setToken();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        easyLayout.hideLoader();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The request-based overload also fires for failed subresources; only a failed main page
        // is replaced with the error panel, as in the other overload.
        if (!request.isForMainFrame()) return;
        easyLayout.clearCache();
        easyLayout.hideWeb();
        easyLayout.showError();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This older overload runs the same error handling without a main-frame check.
        easyLayout.clearCache();
        easyLayout.hideWeb();
        easyLayout.showError();

    }

}
