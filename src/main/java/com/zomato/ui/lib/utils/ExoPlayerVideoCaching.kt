package com.zomato.ui.lib.utils

import android.net.Uri
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.zomato.commons.helpers.ResourceUtils
import java.io.File
import java.util.concurrent.Executors

/**
 * Downloads videos ahead of playback into the app's video cache (under its cache folder), one at a
 * time on a background thread; the listener set when a download is queued hears its progress.
 */
object ExoPlayerVideoCaching {

    interface CacheWriterListener {
        /** [bytesCached] of the [requestLength] bytes of the video are in the cache. */
        fun onProgress(requestLength: Long, bytesCached: Long)
    }

    private const val CACHE_SIZE_BYTES = 100L * 1024 * 1024

    private val executor = Executors.newSingleThreadExecutor()
    private var cache: SimpleCache? = null
    private var writer: CacheWriter? = null
    private var stopRequested = false
    private var listener: CacheWriterListener? = null

    fun setCacheWriterListener(cacheWriterListener: CacheWriterListener?) {
        listener = cacheWriterListener
    }

    /** Caches the video at [url] in the background. */
    fun cache(url: String) {
        val listener = listener
        executor.execute {
            synchronized(this) { stopRequested = false }
            val dataSource = CacheDataSource(obtainCache(), DefaultHttpDataSource.Factory().createDataSource())
            val cacheWriter = CacheWriter(dataSource, DataSpec(Uri.parse(url)), null) { requestLength, bytesCached, _ ->
                listener?.onProgress(requestLength, bytesCached)
            }
            synchronized(this) {
                if (stopRequested) cacheWriter.cancel()
                writer = cacheWriter
            }
            try {
                cacheWriter.cache()
            } catch (e: Exception) {
                // A failed or cancelled download leaves what was cached; playback streams the rest.
            } finally {
                synchronized(this) { if (writer === cacheWriter) writer = null }
            }
        }
    }

    fun preCacheVideo(url: String) = cache(url)

    /** Cancels the download running now. */
    @Synchronized
    fun stopCaching() {
        stopRequested = true
        writer?.cancel()
    }

    /** Stops caching and closes the cache; the next download opens it again. */
    fun release() {
        stopCaching()
        executor.execute {
            cache?.release()
            cache = null
        }
    }

    @Synchronized
    private fun obtainCache(): SimpleCache = cache ?: SimpleCache(
        File(ResourceUtils.context.cacheDir, "video_cache"),
        LeastRecentlyUsedCacheEvictor(CACHE_SIZE_BYTES),
        StandaloneDatabaseProvider(ResourceUtils.context)
    ).also { cache = it }
}
