package com.library.zomato.ordering.upload

import com.google.gson.JsonObject
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.data.ZTab
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The ordering screens' uploads: marking a past order ("tab") as a favourite or not. Their listeners are the
 * app's upload listeners ([UploadManager]): each is told when the server has answered.
 */
class OrderingUploadManager private constructor() {

    /** The server call behind [toggleFavorite]. */
    interface FavoriteService {
        @FormUrlEncoded
        @POST("order/favorite")
        fun markFavorite(
            @Field("tab_id") tabId: String?,
            @Field("is_favorite") isFavorite: Int,
            @FieldMap params: Map<String, String>,
        ): Call<JsonObject>
    }

    /** Those told of the uploads now. */
    val callbacks: List<UploadManagerListener?>
        get() = UploadManager.getInstance().callbacks

    /**
     * Marks the tab [args] = (tab id, 1 to mark / 0 to unmark, the [ZTab]) on the server; once it answered
     * well the tab takes the new state. The listeners are told with request type 1701 (mark) or 1702 (unmark).
     */
    fun toggleFavorite(args: Array<Any?>) {
        val tabId = args[0] as String?
        val favoriteFlag = args[1] as Int
        val tab = args[2] as ZTab?
        val requestType = if (favoriteFlag == 1) REQUEST_MARK_FAVORITE else REQUEST_UNMARK_FAVORITE
        NetworkKit.createService(FavoriteService::class.java)
            .markFavorite(tabId, favoriteFlag, NetworkUtils.getCommonParams())
            .enqueue(object : APICallback<JsonObject>() {
                override fun onResponseImpl(call: Call<JsonObject>, response: Response<JsonObject>) {
                    val isSuccess = response.isSuccessful && response.body() != null
                    if (isSuccess) tab?.setFavorite(favoriteFlag == 1)
                    notifyFinished(requestType, response.code(), isSuccess, tab)
                }

                override fun onFailureImpl(call: Call<JsonObject>, t: Throwable) {
                    notifyFinished(requestType, 0, false, tab)
                }
            })
    }

    private fun notifyFinished(requestType: Int, responseCode: Int, isSuccess: Boolean, tab: ZTab?) {
        for (callback in callbacks) {
            callback?.onUploadFinished(requestType, 0, if (isSuccess) 1 else 0, tab, responseCode, isSuccess, null, null, null)
        }
    }

    companion object {
        const val REQUEST_MARK_FAVORITE = 1701
        const val REQUEST_UNMARK_FAVORITE = 1702

        private val sharedInstance by lazy { OrderingUploadManager() }

        @JvmStatic
        fun getInstance(): OrderingUploadManager = sharedInstance
    }
}
