/*
 * Fetches a restaurant's master page data on ioDispatcher and returns it wrapped in a Resource.
 * When ApiCallActionData is supplied, it posts a JSON body to that action's url. Otherwise it
 * calls the default endpoint with the restaurant id, query parameters and a form body. A non-null
 * response is stamped with the requested tab id. A null response or any exception gives an error
 * Resource whose data is a MasterResApiResponseData built from that same tab id.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.service

import com.library.zomato.commonskit.NetworkKit
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class ResDataFetcherImpl(
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val data: ApiCallActionData? = null
) : ResDataFetcher {

    companion object {
        /**
         * Created once in the companion, so all instances share one ResApi service.
         */
        val api: ResApi = NetworkKit.createService(ResApi::class.java)
    }

    override suspend fun fetchMasterData(
        postBodyParams: Map<String, String>?,
        selectedTabId: String,
        postbackParams: String?,
        resId: Int
    ) = withContext(ioDispatcher) {
        try {
            val params = RestaurantUtils.getFormBodyBuilder(postBodyParams)
            params.add("tabId", selectedTabId)
            postbackParams?.let { params.add("master_postback_params", it) }

            val queryParams = NetworkUtils.getVersionMap()
            // Location query parameters are added only when a current location is available.
            LocationKitUtils.getCurrentLocation()?.let { queryParams.putAll(it.locationParams) }
            // Sent as "true" or "false".
            queryParams["is_gps_permission_given"] = LocationKitUtils.isGpsPermissionGiven().toString()

            // A configured API call is posted as JSON; otherwise the default endpoint gets the form body
            val response = if (data != null) {
                val bodyParams = HashMap<String, String>()
                postBodyParams?.let { bodyParams.putAll(it) }
                // Any caller entry under "res_id", or under this key when postbackParams is given,
                // is overwritten, since these are put after postBodyParams.
                postbackParams?.let { bodyParams["master_postback_params"] = it }
                bodyParams["res_id"] = resId.toString()
                api.postMasterResData(
                    data.url,
                    "application/json; charset=utf-8".toMediaType().let {
                        RequestBody.create(
                            it,
                            NetworkKit.getGson2().toJson(bodyParams)
                        )
                    }
                )
            } else {
                // The default path sends resId, the query map and the form body, which carries the
                // caller's postBodyParams plus "tabId" and, if present, "master_postback_params".
                api.getMasterResData(resId, queryParams, params.build())
            }

            // Setting selectedTabId on the response lets the caller match the data to the tab it
            // asked for. For example, a request for tab "menu" that gets a null response still
            // yields an error carrying tab id "menu".
            response?.apply {
                this.selectedTabId = selectedTabId
            }?.let { Resource.success(it) }
                ?: Resource.error(
                    data = MasterResApiResponseData(selectedTabId)
                )
        } catch (e: Exception) {
            // Cancellation is left out of the exception log, but it still returns the error
            // Resource below.
            if (e !is CancellationException) {
                AppLogger.logException(e)
            }
            Resource.error(
                data = MasterResApiResponseData(selectedTabId)
            )
        }
    }
}
