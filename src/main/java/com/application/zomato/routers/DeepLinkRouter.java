package com.application.zomato.routers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.application.zomato.bookmarks.BookmarkClient;
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Opens the screen that a deep link (zomato://HOST?QUERY) names. The link's host picks the route
 * (ROUTE_LIST), whose task builds the screen's intent and hands it to launchIntents; the router
 * then closes. A link it does not route, or a route that builds no intent, opens the start screen.
 */
public class DeepLinkRouter extends BaseAppCompactActivity {
    public static final List<String> ROUTE_LIST = Arrays.asList("gold_rating", "gold_specials_feedback", "order_tracking", "bookmarks");

    public Handler handler;
    public Runnable delayedRunnable;
    /** Set once the router has opened the screen of its link, just before it closes. */
    public boolean hasNavigated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String host = uri != null ? uri.getHost() : null;
        if (host == null || !ROUTE_LIST.contains(host)) {
            launchIntents(null, null);
            return;
        }
        switch (host) {
            case "gold_rating":
                new GoldRatingRouteTask(this, uri, 1).run();
                break;
            case "gold_specials_feedback":
                new GoldRatingRouteTask(this, uri, 0).run();
                break;
            case "bookmarks":
                launchIntents(null, BookmarkClient.Companion.buildIntent(this, uri));
                break;
            default:
                HashMap<String, String> params = new HashMap<>();
                for (String name : uri.getQueryParameterNames()) {
                    params.put(name, uri.getQueryParameter(name));
                }
                String tab = uri.getQueryParameter("tab_id");
                new IntentRouteTask(this, tab != null ? tab : "", params).run();
                break;
        }
    }

    /**
     * Starts intent above parent (either may be null) and closes the router; with no intent the
     * app's start screen opens instead.
     */
    public void launchIntents(Intent parent, Intent intent) {
        List<Intent> intents = new ArrayList<>();
        if (parent != null) {
            intents.add(parent);
        }
        if (intent != null) {
            intents.add(intent);
        } else if (parent == null) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                intents.add(launch);
            }
        }
        if (!intents.isEmpty()) {
            startActivities(intents.toArray(new Intent[0]));
        }
        finish();
    }

    public void launchIntent(Intent parent, Intent intent) {
        launchIntents(parent, intent);
    }

    @Override
    protected void onDestroy() {
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
        }
        super.onDestroy();
    }
}
