/*
 * Sends the voice-instruction saved and deleted events through the app's tracking provider
 * registry; nothing is sent when the tracking data or the registry is null.
 */
package com.library.zomato.ordering.instructions.tracker

import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** The delivery instructions' events: a voice instruction saved (with its length) or deleted. */
object InstructionsTracker {

    @JvmStatic
    fun trackAudioSaved(data: TrackingData?, duration: Double?) {
        // Without tracking data there is nothing to attach the event to, so the call ends here.
        data ?: return
        // A null duration is still passed through in the event's extra map.
        AtomicInitHolder.providerRegistry?.trackEvent(BaseTrackingData(listOf(data)), "audio_saved", mapOf("duration" to duration))
    }

    @JvmStatic
    fun trackAudioDeleted(data: TrackingData?) {
        data ?: return
        AtomicInitHolder.providerRegistry?.trackEvent(BaseTrackingData(listOf(data)), "audio_deleted", null)
    }
}
