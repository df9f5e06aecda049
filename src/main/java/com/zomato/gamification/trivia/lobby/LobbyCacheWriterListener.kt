package com.zomato.gamification.trivia.lobby

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

/**
 * Hands the lobby video's caching progress (0 to 100) to the view model and logs, once, how long
 * caching [url] took since [startTime].
 */
class LobbyCacheWriterListener(
    private val viewModel: TriviaLobbyViewModel,
    private val startTime: Long,
    private val url: String
) : ExoPlayerVideoCaching.CacheWriterListener {

    override fun onProgress(requestLength: Long, bytesCached: Long) {
        if (requestLength <= 0) return
        val progress = bytesCached * 100f / requestLength
        viewModel.progressLiveData.postValue(progress)
        if (bytesCached >= requestLength) {
            val event = CustomEventMetrics.EventRecord()
            event.category = "trivia_video_caching"
            event.action = "caching_completed"
            event.source = "source_lobby"
            event.url = url
            event.value = (System.currentTimeMillis() - startTime).toString()
            Jumbo.logEvent(event.build())
        }
    }
}
