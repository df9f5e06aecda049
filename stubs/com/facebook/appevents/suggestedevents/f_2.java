// Stand-in for the Facebook SDK's suggested-events click listener under its R8-renamed name: the served
// ViewOnClickListener keeps the screen name [d] and the step that acts on a predicted event private; attaching
// the listener hands on to it. A predicted production event is logged through the served logger; sending the
// other eligible ones needs Facebook's server, which is not here. Called members only.
package com.facebook.appevents.suggestedevents;

import android.view.View;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;

public final class f_2 {
    /** The name of the screen whose view was clicked. */
    public final String d;

    public f_2(String activityName) {
        this.d = activityName;
    }

    public static final class a_2 {
        private a_2() {
        }

        /** Listens, through the served listener, for clicks on [hostView] of the screen [activityName]. */
        public static void b(View hostView, View rootView, String activityName) {
            ViewOnClickListener.Companion.attachListener$facebook_core_release(hostView, rootView, activityName);
        }

        /** Acts on [predictedEvent], predicted for a click on a view showing [buttonText]. */
        public static void c(String predictedEvent, String buttonText, float[] denseFeatures) {
            if (SuggestedEventsManager.isProductionEvents$facebook_core_release(predictedEvent)) {
                new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(predictedEvent, buttonText);
            }
        }
    }
}
