// Stand-in for the Facebook SDK's suggested-events prediction history under its R8-renamed name: the served
// PredictionHistoryManager is internal to its Kotlin module, so this Java class hands on to it. Called members only.
package com.facebook.appevents.suggestedevents;

public final class b_2 {
    private b_2() {
    }

    /** Remembers the event predicted for the view at [pathId]. */
    public static void a(String pathId, String predictedEvent) {
        PredictionHistoryManager.addPrediction(pathId, predictedEvent);
    }
}
