package com.application.zomato.push

import com.library.zomato.commonskit.NetworkKit
import com.zomato.notifications.workers.fcmtokensync.FcmTokenSync
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Registers this device's push token with the backend. */
object AddDeviceNetworkCallImpl : FcmTokenSync {

    interface AddDeviceApi {
        @FormUrlEncoded
        @POST("adddevice.json")
        fun addDevice(@Field("device_token") token: String): Call<ResponseBody>
    }

    /** Sends [token] at once (on the caller's thread); true when the server accepted it. */
    override fun syncToken(token: String): Boolean = try {
        NetworkKit.createService(AddDeviceApi::class.java).addDevice(token).execute().isSuccessful
    } catch (e: Exception) {
        false
    }
}
