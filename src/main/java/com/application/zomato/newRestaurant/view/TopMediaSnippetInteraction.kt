/*
 * Callback handler for the restaurant's top media header snippet. It passes the activity and the
 * source key "key_interaction_source_restaurant" to SnippetInteractionProvider. It overrides the
 * media3 player callbacks with empty bodies, so player events cause no action here. Only three
 * snippet callbacks do work. One copies the sound state into the gallery's header items, and the
 * other two forward view and subtitle-click events to the menu fragment's rvInteraction.
 */
package com.application.zomato.newRestaurant.view

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData

/**
 * baseGalleryData may be null, in which case sound changes update nothing. The activity is what
 * the header events are forwarded through.
 */
class TopMediaSnippetInteraction(
    private val activity: ResMenuCartActivity,
    private val baseGalleryData: BaseGalleryData?,
) : SnippetInteractionProvider(activity, "key_interaction_source_restaurant") {
    /**
     * Every player callback from here through onMediaMetadataChanged is empty. Playback, track,
     * volume, cue, metadata and error events are therefore ignored in this class, and handling
     * must be added to the matching method if it is needed.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        // no-op
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // no-op
    }

    override fun onCues(cues: CueGroup) {
        // no-op
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        // no-op
    }

    override fun onCues(cues: MutableList<Cue>) {
        // no-op
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        // no-op
    }

    override fun onTracksChanged(tracks: Tracks) {
        // no-op
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        // no-op
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // no-op
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // no-op
    }

    override fun onVolumeChanged(volume: Float) {
        // no-op
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // no-op
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // no-op
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // no-op
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        // no-op
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // no-op
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // no-op
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // no-op
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // no-op
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // no-op
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // no-op
    }

    override fun onAudioAttributesChanged(attributes: AudioAttributes) {
        // no-op
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // no-op
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // no-op
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // no-op
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // no-op
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // no-op
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        // no-op
    }

    override fun onRenderedFirstFrame() {
        // no-op
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // no-op
    }

    /**
     * Errors that reach this callback get no handling in this class.
     */
    override fun onPlayerError(error: PlaybackException) {
        // no-op
    }

    override fun onMetadata(metadata: Metadata) {
        // no-op
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // no-op
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        // no-op
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        // no-op
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // no-op
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        // no-op
    }

    /**
     * The new isSoundOn value is written into every ResTopHeaderData item in the gallery rather
     * than into responseDataCopy, so all header items end up with the same sound state. Items
     * holding other data types are left unchanged.
     */
    override fun handleSoundStateChanged(
        isSoundOn: Boolean,
        responseDataCopy: ResTopHeaderData,
    ) {
        // A null gallery or a null item list makes this a no-op.
        baseGalleryData?.data?.forEach {
            if (it.itemData is ResTopHeaderData) {
                (it.itemData as ResTopHeaderData).isSoundOn = isSoundOn
            }
        }
    }

    /**
     * Forwards to the menu fragment's rvInteraction. If the fragment or its rvInteraction is null,
     * the event is dropped.
     */
    override fun onResTopHeaderViewed(responseDataCopy: ResTopHeaderData) {
        activity.menuFragment?.rvInteraction
            ?.onResTopHeaderViewed(responseDataCopy)
    }

    /**
     * Uses the same null-safe forwarding as onResTopHeaderViewed, here for subtitle taps.
     */
    override fun onResTopHeaderSubtitleClicked(responseData: ResTopHeaderData) {
        activity.menuFragment?.rvInteraction
            ?.onResTopHeaderSubtitleClicked(responseData)
    }
}
