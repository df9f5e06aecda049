// Stand-in for the Facebook SDK's suggested-events feature extractor under its R8-renamed name: the served
// FeatureExtractor is internal to its Kotlin module, so this Java class hands on to it. Called members only.
package com.facebook.appevents.suggestedevents;

import org.json.JSONObject;

public final class a_2 {
    private a_2() {
    }

    /** The dense features of a view hierarchy, or null while the extractor has no rules. */
    public static float[] a(String appName, JSONObject viewHierarchy) {
        return FeatureExtractor.getDenseFeatures(viewHierarchy, appName);
    }

    /** The text features of a clicked view's text, on its screen, in this app. */
    public static String c(String buttonText, String activityName, String appName) {
        return FeatureExtractor.getTextFeature(buttonText, activityName, appName);
    }
}
