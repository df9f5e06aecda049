/*
 * Declares the player lifecycle a video view model exposes. VideoPlayerControllerHelper builds,
 * recovers and swaps the ZExoPlayerViewHelper that drives playback. initPlayerHelper creates a
 * helper for the video URL from a registry-cached creator, handlePlaybackError rebuilds it after a
 * decoder initialisation failure, and replacePlayerHelper carries playback info from the old
 * helper to a new one and resumes. All three cast the controller to BaseVideoVM and read or write
 * its playerHelper, so any other implementation fails the cast.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.DefaultPlayerCreator
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerCreatorRegistry
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

interface VideoPlayerController {
    fun startPlayer()

    fun detachPlayer()

    fun releaseHelper()

    fun setPlayerHelper(helper: ZExoPlayerViewHelper)

    fun setAudioEnabled(enabled: Boolean)

    object VideoPlayerControllerHelper {
        fun initPlayerHelper(
            controller: VideoPlayerController,
            toroPlayer: ToroPlayer,
        ) {
            val videoVm = controller as BaseVideoVM
            if (videoVm.playerHelper == null) return
            val builder = ZExoPlayerViewHelper.Builder()
            builder.toroPlayer = toroPlayer
            builder.uri = Uri.parse(videoVm.videoData?.url ?: "")
            videoVm.videoData?.snippetVideoConfig
            val helper =
                builder.toroPlayer?.let { player ->
                    val registry = PlayerCreatorRegistry.getInstance(player.getPlayerView().context)
                    val config = registry.getDefaultConfig()
                    val creators = registry.creators
                    // Reuse the cached creator for this config, or create and cache one
                    val creator =
                        creators[config] ?: DefaultPlayerCreator(
                            registry,
                            config,
                        ).also { creators[config] = it }
                    ZExoPlayerViewHelper(player, builder.uri, creator, true, true).also {
                        // A helper built here has recovery turned off. A second decoder
                        // initialisation failure therefore makes handlePlaybackError return false
                        // instead of rebuilding again.
                        it.recoverOnDecoderError = false
                    }
                }
            if (helper != null) {
                // The helper is handed over through setPlayerHelper, so the implementation decides
                // how it replaces the current one.
                controller.setPlayerHelper(helper)
            }
        }

        fun handlePlaybackError(controller: VideoPlayerController, error: PlaybackException): Boolean {
            val videoVm = controller as BaseVideoVM
            val config = videoVm.playerHelper
            // Recovery needs both the current helper's recoverOnDecoderError flag and a
            // DecoderInitializationException cause. Any other error, or a missing helper, returns
            // false and leaves the error to other handling.
            val canRecreate = config?.recoverOnDecoderError == true
            val isDecoderInitError = error.cause is MediaCodecRenderer.DecoderInitializationException
            if (!canRecreate || !isDecoderInitError) return false

            val playbackContainer = videoVm.toroPlayer
            // The rebuild also needs a container that Common.allowsToPlay accepts. If it does not,
            // true is still returned and no new helper is built.
            if (playbackContainer != null && Common.allowsToPlay(playbackContainer)) {
                initPlayerHelper(controller, playbackContainer)
            }
            return true
        }

        fun replacePlayerHelper(controller: VideoPlayerController, newHelper: ZExoPlayerViewHelper) {
            // The old helper's resources are released before the swap, so the new helper never
            // runs alongside it.
            controller.releaseHelper()

            val videoVm = controller as BaseVideoVM
            val previousHelper = videoVm.playerHelper
            // Playback info is read before detachPlayer so the position and state can carry over.
            // If there is none, a fresh PlaybackInfo starts from its defaults.
            val playbackInfo = previousHelper?.getLatestPlaybackInfo()
            controller.detachPlayer()

            val resolvedPlaybackInfo = playbackInfo ?: PlaybackInfo()

            videoVm.playerHelper = newHelper
            // The new helper is stored even when there is no container. In that case it is neither
            // initialised nor started.
            val targetView = videoVm.containerRef ?: return

            videoVm.startPlayer()
            newHelper.containerRef = targetView
            // Initialising with the carried-over info resumes from where the old helper stopped.
            // The audio setting is then reapplied from VideoPreferences so the new player follows
            // the saved preference.
            newHelper.initialize(resolvedPlaybackInfo, true)
            videoVm.setAudioEnabled(VideoPreferences.isAudioEnabled)

            val host = videoVm.toroPlayer ?: return
            // Playback restarts only when the toroPlayer still wants to play. Otherwise the new
            // helper stays initialised but idle.
            if (host.wantsToPlay()) {
                io.perfmark.AppHolder.atomicProvider?.log("Recovered and starts playing")
                newHelper.play()
            }
        }
    }
}
