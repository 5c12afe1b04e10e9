package org.dravedex.elearn.webinterface;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebInterface {
    private Context mContext;

    WebInterface(Context c) {
        mContext = c;
    }

    /**
     * Without this annotation, page JavaScript cannot call this method on API 17+.
     */
    @JavascriptInterface
    public void bindAndroid(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
}
