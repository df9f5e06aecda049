// Stand-in for media3's AnalyticsListener as the app's dispatcher MultiCallback sends it events: under renamed methods (g, m)
// and a renamed value type (common.o) that the served listener's methods can't be matched to from their use.
// Called members only.
package androidx.media3.exoplayer.analytics

import androidx.media3.common.Metadata

interface AnalyticsListenerStandIn {
    /** When an analytics event happened. */
    class EventTime

    fun g(eventTime: EventTime, error: Exception)

    fun m(eventTime: EventTime, value: androidx.media3.common.o)

    fun onMetadata(eventTime: EventTime, metadata: Metadata)
}
