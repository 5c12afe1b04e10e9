/*
 * Starts the app: shows the main layout, gives the page in the web layout a script bridge, loads
 * the page address held in the url string resource, and places the statistics fragment in its
 * container.
 */
package org.dravedex.elearn;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.dravedex.elearn.test.TestStats;
import org.dravedex.elearn.ui.EasyWebLayout;
import org.dravedex.elearn.webinterface.WebInterface;

/**
 * The app's start: the web layout on the url setting above the score statistics.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EasyWebLayout web = findViewById(R.id.web);
        // Page scripts reach the WebInterface object under the name Android.
        web.addJavascriptInterface(new WebInterface(this), "Android");
        web.loadUrl(getString(R.string.url));
        // Only on a fresh start: after a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.stats, TestStats.newInstance(0, "Statistics"))
                    .commit();
        }
    }
}
