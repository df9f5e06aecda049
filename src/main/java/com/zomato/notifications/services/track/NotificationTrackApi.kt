package com.zomato.notifications.services.track

import com.zomato.notifications.notification.data.GenericResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotificationTrackApi {
    @FormUrlEncoded
    @POST("notifications/track")
    fun track(
        @Field("track_id") trackId: String,
        @Field("action") action: String,
        @Field("in_background") displayedInBackground: Boolean,
    ): Call<GenericResponse>
}
