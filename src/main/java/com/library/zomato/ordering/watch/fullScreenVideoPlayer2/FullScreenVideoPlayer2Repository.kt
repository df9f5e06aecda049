/*
 * Loads a playlist through one Retrofit call and posts its states to a live data that the activity
 * observes. The call is kept so that the owner can cancel it.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.library.zomato.ordering.watch.ResourceLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/** Loads the playlist player's videos for the query params it was opened with ("playlist_id"). */
class FullScreenVideoPlayer2Repository(
    private val service: FullScreenVideoPlayer2Service,
    private val queryParams: Map<String, String?>?
) {
    /**
     * Goes from loading to either success or error for each fetch.
     */
    val playlistLiveData = ResourceLiveData<FullScreenVideoPlayer2Response>()

    /** The request in flight, if any; the page's model cancels it when it is cleared. */
    var call: Call<FullScreenVideoPlayer2Response>? = null

    fun fetchPlaylist() {
        playlistLiveData.value = Resource.loading()
        // Drops params whose value is null, so {"playlist_id":"7","x":null} becomes
        // {"playlist_id":"7"}.
        val params = queryParams.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        call = service.getPlaylist(params).apply {
            enqueue(object : APICallback<FullScreenVideoPlayer2Response>() {
                override fun onResponseImpl(call: Call<FullScreenVideoPlayer2Response>?, response: Response<FullScreenVideoPlayer2Response>?) {
                    val playlist = response?.takeIf { it.isSuccessful }?.body()
                    // A non-2xx response, a missing body and an empty item list are all reported
                    // as an error with no message.
                    playlistLiveData.value = if (playlist?.items.isNullOrEmpty()) Resource.error(null as String?) else Resource.success(playlist)
                }

                override fun onFailureImpl(call: Call<FullScreenVideoPlayer2Response>?, t: Throwable?) {
                    // A transport failure carries the throwable's message, which may be null.
                    playlistLiveData.value = Resource.error(t?.message)
                }
            })
        }
    }
}
