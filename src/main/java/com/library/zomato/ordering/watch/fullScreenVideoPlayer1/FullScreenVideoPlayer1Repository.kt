/*
 * Publishes the player's page through pageLiveData as loading, then success or error. Nothing
 * loads until fetchData is called, and each call starts a new request.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/** Loads the full-screen player's page for the query params it was opened with (none when null). */
class FullScreenVideoPlayer1Repository(
    private val service: FullScreenVideoPlayer1Service,
    private val queryParams: HashMap<String, String?>?
) {
    val pageLiveData = MutableLiveData<Resource<FullScreenVideoPlayer1PageData>>()

    fun fetchData() {
        pageLiveData.value = Resource.loading()
        // Entries with null values are dropped, so {a=1, b=null} sends only a=1.
        val params = queryParams.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        service.getVideos(params).enqueue(object : APICallback<FullScreenVideoPlayer1Response>() {
            override fun onResponseImpl(call: Call<FullScreenVideoPlayer1Response>?, response: Response<FullScreenVideoPlayer1Response>?) {
                // An unsuccessful status or a null body leaves page null.
                val page = response?.takeIf { it.isSuccessful }?.body()?.toPageData()
                // A page with no videos also counts as an error, with a null message.
                pageLiveData.value = if (page != null && page.dataList.isNotEmpty()) Resource.success(page) else Resource.error(null as String?)
            }

            override fun onFailureImpl(call: Call<FullScreenVideoPlayer1Response>?, t: Throwable?) {
                pageLiveData.value = Resource.error(t?.message)
            }
        })
    }
}
