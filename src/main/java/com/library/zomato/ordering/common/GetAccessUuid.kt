/*
 * Requests a guest access uuid and reports the outcome through three hooks that a subclass must
 * implement. fetchAccessUuid calls onFetchStarted, then enqueues the guest-login call with
 * UuidCallback. The uuid is saved and onUuidReceived is called only when the body has a non-null
 * uuid, a status of "success" and a non-blank uuid. Any other response, or a failed request,
 * reaches onUuidFailed.
 */
package com.library.zomato.ordering.common

import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response

abstract class GetAccessUuid {

    /**
     * Holds the latest enqueued call; each fetch replaces it.
     */
    var call: Call<GsonGenericAccessUuidResponse>? = null

    val api: AccessUuidApi = NetworkKit.createService(AccessUuidApi::class.java)

    var uuid: String? = ""
    /**
     * Starts empty; after a response it holds the body's status, which may be null.
     */
    var status: String? = ""

    abstract fun onFetchStarted()

    abstract fun onUuidReceived(uuid: String)

    abstract fun onUuidFailed()

    fun fetchAccessUuid() {
        val requestParams = NetworkUtils.getVersionMap()
        onFetchStarted()
        call = api.requestGuestLogin(requestParams)
        call?.enqueue(UuidCallback(this))
    }

    class UuidCallback(private val owner: GetAccessUuid) :
        APICallback<GsonGenericAccessUuidResponse>() {

        override fun onFailureImpl(call: Call<GsonGenericAccessUuidResponse>, t: Throwable)  = owner.onUuidFailed()

        override fun onResponseImpl(
            call: Call<GsonGenericAccessUuidResponse>,
            response: Response<GsonGenericAccessUuidResponse>
        ) {
            val genericResponseObject = response.body()
            if (genericResponseObject == null) {
                owner.onUuidFailed()
            } else {
                // Status and uuid are copied to the owner before any check, so they keep the
                // server values even when onUuidFailed follows.
                owner.status = genericResponseObject.status
                owner.uuid = response.body()?.uuid
                val uuid = owner.uuid
                if (uuid != null) {
                    if ("success" == owner.status) {
                        // Only the trimmed value is checked; the uuid is passed on as received
                        if (uuid.trim { it <= ' ' }.isNotEmpty()) {
                            // Saved before onUuidReceived is called.
                            ZUtil.saveAccessUuid(uuid)
                            owner.onUuidReceived(uuid)
                        } else {
                            owner.onUuidFailed()
                        }
                    } else {
                        owner.onUuidFailed()
                    }
                } else {
                    owner.onUuidFailed()
                }
            }
        }
    }

    companion object {}
}
