package com.zomato.android.zcommons.genericlisting.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Loads the page of a generic listing from its API ([url], with [postParams] and [postBody] as form fields).
 * The primary data is the loaded page; the secondary data is the state of the load (loading, done, or failed
 * with a message), which the page shows as its overlay.
 */
class GenericListingRepository(
    private val service: GenericListingApi,
    private val url: String?,
    private val postParams: String?,
    private var postBody: String?,
) {
    interface GenericListingApi {
        @FormUrlEncoded
        @POST
        suspend fun getPage(@Url url: String, @Field("post_params") postParams: String?, @Field("post_body") postBody: String?): GenericListingResponseData
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val pageLiveData = MutableLiveData<Resource<GenericListingResponseData>>()
    private val loadStateLiveData = MutableLiveData<Resource<GenericListingResponseData>>()
    private val actionItemLiveData = MutableLiveData<ActionItemData>()

    fun getPrimaryLiveData(): LiveData<Resource<GenericListingResponseData>> = pageLiveData

    fun getSecondaryLiveData(): LiveData<Resource<GenericListingResponseData>> = loadStateLiveData

    fun getActionItemLiveData(): LiveData<ActionItemData> = actionItemLiveData

    fun fetchData() {
        val pageUrl = url ?: return run { loadStateLiveData.value = Resource.error(null, null) }
        loadStateLiveData.value = Resource.loading(null)
        scope.launch {
            val page = runCatching { service.getPage(pageUrl, postParams, postBody) }
            val response = page.getOrNull()
            if (response != null && !"failed".equals(response.status, ignoreCase = true)) {
                pageLiveData.value = Resource.success(response)
                loadStateLiveData.value = Resource.success(response)
                response.actionItem?.let { actionItemLiveData.value = it }
            } else {
                loadStateLiveData.value = Resource.error(response, response?.message ?: page.exceptionOrNull()?.message)
            }
        }
    }

    fun reload() = fetchData()

    /** The page is loaded again with [actionString] as its post body. */
    fun handleActionString(actionString: String?) {
        postBody = actionString
        fetchData()
    }

    fun onCleared() {
        scope.cancel()
    }
}
