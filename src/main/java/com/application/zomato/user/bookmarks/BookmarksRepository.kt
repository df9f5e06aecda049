/*
 * Fetches the user's collections from the server through Retrofit and publishes each outcome as a
 * Resource in one LiveData, which collections() exposes. refresh() first marks the data as loading
 * while keeping the last data, then posts either success with the body or an error.
 */
package com.application.zomato.user.bookmarks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.repo.BookmarkCollectionApi
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The user's collections, as the server lists them; refresh asks again. */
class BookmarksRepository {
    private val api: BookmarkCollectionApi by lazy { NetworkKit.createService(BookmarkCollectionApi::class.java) }
    private val result = MutableLiveData<Resource<UserCollectionsResponse>>()

    fun collections(): LiveData<Resource<UserCollectionsResponse>> = result

    fun refresh() {
        // setValue must run on the main thread, so refresh must be called from there. The Retrofit
        // callbacks use postValue.
        result.value = Resource.loading(result.value?.data)
        api.getUserCollections().enqueue(object : Callback<UserCollectionsResponse> {
            override fun onResponse(call: Call<UserCollectionsResponse>, response: Response<UserCollectionsResponse>) {
                val body = response.body()
                // A response without a body, such as an HTTP error, becomes an error carrying the
                // response's status message.
                result.postValue(if (body != null) Resource.success(body) else Resource.error(response.message()))
            }

            override fun onFailure(call: Call<UserCollectionsResponse>, t: Throwable) {
                result.postValue(Resource.error(t.message))
            }
        })
    }
}
