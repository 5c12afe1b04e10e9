/*
 * Lets page JavaScript show a short Android toast by calling bind with the message text.
 */
package org.dravedex.elearn.webinterface;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import org.dravedex.elearn.ui.EasyWebInterface;

public class WebInterface extends EasyWebInterface {
    private Context mContext;

    public WebInterface(Context c) {
        super(c);
        mContext = c;
    }

    /**
     * Page script can reach this method on API 17 and later only because of this annotation.
     */
    @JavascriptInterface
    public void bind(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
}
