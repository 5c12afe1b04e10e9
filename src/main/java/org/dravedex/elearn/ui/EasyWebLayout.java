/*
 * Wraps a WebView with a loading indicator and an error panel that has a reload button, all
 * inflated from one layout into this RelativeLayout. loadUrl remembers the address and either
 * loads it or, with no connection, shows the error panel with an animation; the reload button
 * calls loadUrl again with the remembered address. An EasyWebviewClient created in init drives the
 * loader, error and visibility methods as pages start, finish or fail. That client also calls
 * setToken, which injects an apptoken JavaScript variable only into pages of the same origin as
 * the remembered address.
 */
package org.dravedex.elearn.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import org.dravedex.elearn.R;

public class EasyWebLayout extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    LayoutInflater mInflater;
    private RelativeLayout errorLayout;
    Animation animVibrate;
    private AVLoadingIndicatorView avi;
    WebView webView;

    private Button refresh;
    private String url;
    private TextView errorInfo;

    /**
     * All three constructors run the same setup, so the view works from code and from XML;
     * mInflater must be set before init, which uses it.
     */
    public EasyWebLayout(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        init(context);
    }

    public EasyWebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        init(context);
    }

    public EasyWebLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        init(context);
    }

    public void init(Context context) {
        // Inflating with attachToRoot true adds the layout's children to this view and returns
        // this, so the lookups on v search this layout.
        View v = mInflater.inflate(R.layout.easy_webview_layout, this, true);
        webView = v.findViewById(R.id.easy_webview);
        // The client holds this layout and calls back into its show and hide methods while pages
        // load.
        webView.setWebViewClient(new EasyWebviewClient(context, this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        avi = v.findViewById(R.id.aviloader);
        errorLayout = v.findViewById(R.id.error_layout);
        animVibrate = AnimationUtils.loadAnimation(context, R.anim.error_vibrate);
        refresh = v.findViewById(R.id.reload);
        refresh.setOnClickListener(this);
        errorInfo = v.findViewById(R.id.info);
    }

    public void loadUrl(String url) {
        // Clearing any running animation first lets a repeated offline attempt restart the error
        // animation from the beginning.
        errorLayout.clearAnimation();
        // The address is stored even when offline, so the reload button can retry it once a
        // connection is back.
        this.url = url;
        if (ConnectionStatus.isConnected(mContext)) {
            webView.loadUrl(url);
        } else {
            showError();
            if (animVibrate != null)
                errorLayout.startAnimation(animVibrate);
        }
    }

    /**
     * Objects added here are reachable from page JavaScript under name, for pages loaded
     * afterwards; EasyWebInterface exposes bindAndroid this way.
     */
    public void addJavascriptInterface(EasyWebInterface _interface, String name) {
        webView.addJavascriptInterface(_interface, name);
    }

    public void showLoader() {
        if (avi != null)
            avi.show();
    }

    public void hideLoader() {
        if (avi != null)
            avi.hide();
    }

    public void showError() {
        // Hiding the loader here means a failed or offline load never leaves it running beside the
        // error panel.
        hideLoader();
        if (errorLayout != null)
            errorLayout.setVisibility(VISIBLE);
    }

    public void hideError() {
        if (errorLayout != null)
            errorLayout.setVisibility(GONE);
    }

    public void showWeb() {
        if (webView != null)
            webView.setVisibility(VISIBLE);
    }

    public void hideWeb() {
        if (webView != null)
            webView.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        // Reload does nothing until loadUrl has been called once, since url is null until then.
        if (view.getId() == R.id.reload) {
            if (url != null) {
                loadUrl(url);
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void clearCache() {
        // Passing true also removes cached files on disk; loading about:blank then replaces the
        // current page.
        webView.clearCache(true);
        webView.loadUrl("about:blank");
    }

    public void setErrorinfo(String info) {
        errorInfo.setText(info);
    }

    public void setToken() {
        // Runs for every resource load through EasyWebviewClient; the origin check keeps the token
        // script out of pages whose scheme, host or port differ from the last loadUrl address,
        // such as a followed link to another site.
        if (url != null && sameOrigin(url, webView.getUrl()))
            webView.loadUrl("javascript:var apptoken='YOUR_APP_TOKEN';");
    }

    /**
     * Uri.getPort gives -1 when no port is written, so an address with an explicit default port
     * and one without count as different origins. Scheme and host compare case-insensitively, and
     * a null scheme or host in expected means no match.
     */
    private static boolean sameOrigin(String expected, String current) {
        if (expected == null || current == null)
            return false;
        Uri e = Uri.parse(expected);
        Uri c = Uri.parse(current);
        return e.getScheme() != null && e.getScheme().equalsIgnoreCase(c.getScheme())
                && e.getHost() != null && e.getHost().equalsIgnoreCase(c.getHost())
                && e.getPort() == c.getPort();
    }

}
