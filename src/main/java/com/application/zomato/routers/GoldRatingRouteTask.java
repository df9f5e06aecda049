/*
 * Builds a Gold rating screen intent from a deep-link Uri and hands it to
 * DeepLinkRouter.launchIntents when run. Mode 0 reads the res_id query parameter and uses the Gold
 * specials cart feedback config; any other mode reads visit_id and uses the visit rating config. A
 * missing or non-numeric parameter leaves the intent null, and launchIntents is still called with
 * it.
 */
package com.application.zomato.routers;

import android.content.Intent;
import android.net.Uri;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity;
import com.zomato.ui.atomiclib.utils.AtomicViewUtils;

import java.util.List;

public final class GoldRatingRouteTask implements Runnable {
    public final int mode;
    public final DeepLinkRouter router;
    public final Uri uri;

    public GoldRatingRouteTask(DeepLinkRouter router, Uri uri, int mode) {
        this.mode = mode;
        this.router = router;
        this.uri = uri;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DeepLinkRouter deepLinkRouter = this.router;
        Uri uri = this.uri;

        String queryParameter;
        switch (mode) {

            case 0: {
                List<String> list = DeepLinkRouter.ROUTE_LIST;
                deepLinkRouter.getClass();
                Intent intent = null;
                queryParameter = uri.getQueryParameter("res_id");
                // Only numeric text is parsed: res_id=42 gives a cart feedback config for 42,
                // while res_id=abc or no res_id skips building the intent.
                if (queryParameter != null && AtomicViewUtils.isNumeric(queryParameter)) {
                    intent = GoldRatingActivity.getRatingIntent(deepLinkRouter, GoldFeedbackConfig.getGoldSpecialsCartFeedbackConfig(Integer.parseInt(queryParameter)));
                }
                deepLinkRouter.launchIntents(null, intent);
                return;
            }

            default: {
                List<String> list = DeepLinkRouter.ROUTE_LIST;
                deepLinkRouter.getClass();
                Intent intent = null;
                queryParameter = uri.getQueryParameter("visit_id");
                // Same check as mode 0, applied to visit_id; for example visit_id=7 yields the
                // visit rating config for 7.
                if (queryParameter != null && AtomicViewUtils.isNumeric(queryParameter)) {
                    intent = GoldRatingActivity.getRatingIntent(deepLinkRouter, GoldFeedbackConfig.getGoldVisitRatingConfig(Integer.parseInt(queryParameter)));
                }
                deepLinkRouter.launchIntents(null, intent);
                return;
            }
        }
    }
}
