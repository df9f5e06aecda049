/*
 * Runnable that asks CrystalActivityIntentsKt for a tab intent for the given page name and
 * parameters, and passes it to the router's launchIntents when run.
 */
package com.application.zomato.routers;

import com.zomato.crystal.v3.views.CrystalActivityIntentsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IntentRouteTask implements Runnable {
    public final DeepLinkRouter router;
    public final String pageName;
    public final Map params;

    public IntentRouteTask(DeepLinkRouter router, String pageName, HashMap params) {
        this.router = router;
        this.pageName = pageName;
        this.params = params;
    }

    @Override
    public final void run() {
        DeepLinkRouter deepLinkRouter = this.router;
        String pageName = this.pageName;
        // The cast holds for any non-null map, since the constructor accepts only a HashMap and
        // the field is final.
        HashMap hashMap = (HashMap) this.params;

        List<String> list = DeepLinkRouter.ROUTE_LIST;
        deepLinkRouter.launchIntents(null, CrystalActivityIntentsKt.createTabIntent(deepLinkRouter, pageName, Boolean.FALSE, false, hashMap));
    }
}
