/*
 * Reacts to user-attribute changes by logging an identify event and then re-identifying the user
 * asynchronously in AnalyticsManager's coroutine scope.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.base.EventType
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.identification.interfaces.AttributeUpdateListener
import kotlinx.coroutines.launch

class AnalyticsIdentifier : AttributeUpdateListener {
    override fun updateUserAttributes() {
        AnalyticsManager.logEvent(
            action = EventType.identify,
            message = "Updating user event attributes",
            properties = null,
            names = AnalyticsManager.attributes.keys)
        // Identification runs in a coroutine, so updateUserAttributes returns before it finishes.
        AnalyticsManager.launch {
            AnalyticsManager.identifyUser(IdentificationManager)
        }
    }
}
