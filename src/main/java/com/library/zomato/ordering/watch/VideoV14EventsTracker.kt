package com.library.zomato.ordering.watch

import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

/**
 * The watch pages' video analytics: each call logs the given tracking entries through the app's
 * tracking helper under one event ("impression", "tap", "play" ...), with what the call adds
 * (page, time, resolution, seekbar position) as its variables. Empty lists log nothing.
 */
object VideoV14EventsTracker {

    private fun track(list: List<TrackingData>?, event: String, vars: Map<String, Any?>? = null) {
        if (list.isNullOrEmpty()) return
        AtomicInitHolder.providerRegistry?.trackEvent(BaseTrackingData(list), event, vars)
    }

    @JvmStatic
    fun trackEvent(list: List<TrackingData>?) = track(list, "impression")

    @JvmStatic
    fun trackImpression(list: List<TrackingData>?) = track(list, "impression")

    @JvmStatic
    fun trackClick(list: List<TrackingData>?) = track(list, "tap")

    @JvmStatic
    fun trackCleverTapClick(list: List<TrackingData>?) = track(list, "tap")

    /** A snippet's own entries as seen, and its click entries as tapped. */
    @JvmStatic
    fun trackEvents(list: List<TrackingData>?, clickData: List<TrackingData>?) {
        trackEvent(list)
        trackClick(clickData)
    }

    @JvmStatic
    fun trackResolution(time: Long, resolution: String, clickData: List<TrackingData>?) =
        track(clickData, "resolution", mapOf("time" to time, "resolution" to resolution))

    @JvmStatic
    fun trackSeekbarState(state: ZExoSeekbar.SeekbarState?, list: List<TrackingData>?, clickData: List<TrackingData>?) {
        val vars = mapOf("position" to state?.position, "duration" to state?.duration)
        track(list, "seekbar", vars)
        track(clickData, "seekbar", vars)
    }

    @JvmStatic
    fun trackSeekbarProgress(state: ZExoSeekbar.SeekbarState?, time: Long, duration: Long, clickData: List<TrackingData>?) =
        track(clickData, "seekbar_progress", mapOf("position" to (state?.position ?: time), "time" to time, "duration" to duration))

    @JvmStatic
    fun trackPlaybackTime(time: Long, clickData: List<TrackingData>?) = track(clickData, "playback_time", mapOf("time" to time))

    /** A video snippet tapped on [source]'s page. */
    @JvmStatic
    fun t(list: List<TrackingData>?, cleverTapList: List<TrackingData>?, source: String) {
        track(list, "tap", mapOf("source" to source))
        track(cleverTapList, "tap", mapOf("source" to source))
    }

    /** A video snippet seen on [source]'s page. */
    @JvmStatic
    fun s(source: String, list: List<TrackingData>?) = track(list, "impression", mapOf("source" to source))

    /** A show's play button: its first video starts. */
    @JvmStatic
    fun i(list: List<TrackingData>?, cleverTapList: List<TrackingData>?) {
        track(list, "play")
        track(cleverTapList, "play")
    }
}
