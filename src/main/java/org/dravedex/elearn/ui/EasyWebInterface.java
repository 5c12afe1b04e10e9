package org.dravedex.elearn.ui;

import android.content.Context;
import android.webkit.JavascriptInterface;

public abstract class EasyWebInterface {

    /** Instantiate the interface and set the context */
    public EasyWebInterface(Context c) {
        mContext = c;
    }

    /** Pass a value from the web page to the subclass */
    @JavascriptInterface
    public void bindAndroid(String toast) {
        bind(toast);
    }


    public abstract void bind(String toast);

    private Context mContext;
}
