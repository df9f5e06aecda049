package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** The app's uploads of user content (photo comments): the server calls, and the main-thread handler their results come back on. */
class UploadManager private constructor() {

    /** The server calls behind the comment uploads. */
    interface CommentService {
        @FormUrlEncoded
        @POST("photos/{photo_id}/comments")
        fun addComment(
            @Path("photo_id") photoId: String,
            @Field("comment") text: String,
            @Field("target_id") targetId: String,
            @Field("tags") tags: String
        ): Call<JsonObject>

        @FormUrlEncoded
        @POST("photos/{photo_id}/comments/{comment_id}/delete")
        fun deleteComment(
            @Path("photo_id") photoId: String,
            @Path("comment_id") commentId: String,
            @Field("type") type: String
        ): Call<JsonObject>
    }

    companion object {
        /** Runs upload results on the main thread. */
        @JvmField
        val callbackHandler = Handler(Looper.getMainLooper())

        private val sharedInstance by lazy { UploadManager() }

        @JvmStatic
        fun getInstance(): UploadManager = sharedInstance
    }
}
