/*
 * Robolectric tests of `WebViewActivity` built from its two intent builders, `createIntent` and
 * `createOpaqueIntent`. `start` sets the activity up and idles the main looper. Each test then
 * finds the `WebViewFragment` in `fragment_container` and reads its WebView through Robolectric's
 * `ShadowWebView`. The tests check which toolbar each intent shows and what the toolbar's back
 * icon does. The last test pushes two history entries, recreates the activity, and checks that
 * back moves within the page instead of closing it.
 */
package com.zomato.android.zcommons.webview.ui;

import static com.zomato.stubserver.TapAtCentreKt.tapAtCentre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.application.zomato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app web page, opened through its own intent builders.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String URL = "https://www.example.com/help";

    /**
     * Idling after setup runs the work posted while the activity and its fragment were created, so
     * the fragment and its WebView exist when read.
     */
    private WebViewActivity start(android.content.Intent intent) {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void createIntentLoadsThePageUnderTheFadingToolbar() {
        Context app = RuntimeEnvironment.getApplication();
        WebViewActivity activity = start(WebViewActivity.createIntent(app, URL, "Help"));

        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull("the page fragment is missing", fragment);
        WebView webView = fragment.getWebView();
        // `ShadowWebView` records the last URL passed to the WebView's load, so the page's loading
        // is checked without a network.
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // With `createIntent`, the `toolbar_layout` is shown, `z_toolbar` is hidden, and the
        // heading starts fully transparent (alpha 0).
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.z_toolbar).getVisibility());
        assertEquals(0f, activity.findViewById(R.id.toolbar_heading).getAlpha(), 0f);
    }

    @Test
    public void opaqueIntentShowsTheTitleToolbarAndBackClosesThePage() {
        Context app = RuntimeEnvironment.getApplication();
        // `createOpaqueIntent` is expected to show the reverse: `z_toolbar` visible with the given
        // title, `toolbar_layout` hidden.
        WebViewActivity activity = start(WebViewActivity.createOpaqueIntent(app, URL, "Help"));

        View zToolbar = activity.findViewById(R.id.z_toolbar);
        assertEquals(View.VISIBLE, zToolbar.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_layout).getVisibility());
        assertEquals("Help", ((TextView) zToolbar.findViewById(R.id.toolbar_title)).getText().toString());

        assertFalse(activity.isFinishing());
        // No history was pushed, so this back tap finishes the page.
        zToolbar.findViewById(R.id.toolbar_left_icon).performClick();
        assertTrue("the back icon leaves a page with no history", activity.isFinishing());
    }

    @Test
    public void backOnThePageBroughtBackAfterRotationWalksItsHistoryFirst() {
        Context app = RuntimeEnvironment.getApplication();
        // The controller is kept rather than using `start`, so the same activity can be recreated
        // below.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.createOpaqueIntent(app, URL, "Help")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView page = shadowOf(((WebViewFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getWebView());
        // Two entries give the page a history: the base URL, then the "/orders" page on top of it.
        page.pushEntryToHistory(URL);
        // a link followed inside the page
        page.pushEntryToHistory(URL + "/orders");

        // `recreate` tears the activity down and rebuilds it from saved state, as a rotation does.
        // The back icon is then looked up in the new activity's views.
        WebViewActivity activity = controller.recreate().get();
        tapAtCentre(activity.findViewById(R.id.z_toolbar).findViewById(R.id.toolbar_left_icon));
        assertFalse("back closed the page instead of going back in it", activity.isFinishing());
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After one back step the WebView is expected to be at the base URL again, one entry down
        // from "/orders".
        assertEquals(URL, fragment.getWebView().getUrl());
    }
}
