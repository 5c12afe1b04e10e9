/*
 * Starts MainActivity under Robolectric and checks what onCreate sets up: the url resource loaded
 * into the inner web view, a WebInterface registered as the Android bridge, and a TestStats
 * fragment in the stats container.
 */
package org.dravedex.elearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.dravedex.elearn.test.TestStats;
import org.dravedex.elearn.ui.EasyWebLayout;
import org.dravedex.elearn.webinterface.WebInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsUrlSettingWithBridgeAndShowsStats() {
        // setup() runs the whole start of the activity with no saved state, so onCreate takes the
        // branch that adds the fragment.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyWebLayout web = activity.findViewById(R.id.web);
        // The shadow records loaded urls and registered bridge objects, so they can be read back
        // without a page.
        ShadowWebView webView = shadowOf(web.getWebView());

        assertEquals(activity.getString(R.string.url), webView.getLastLoadedUrl());
        assertTrue(webView.getJavascriptInterface("Android") instanceof WebInterface);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.stats) instanceof TestStats);
        System.out.println("MainActivity started, loading " + webView.getLastLoadedUrl());
    }
}
