package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.zomato.android.zmediakit.photos.photos.model.Photo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** The app's uploads of user content (photo comments): the server calls, the main-thread handler their results come back on, and those told of them. */
class UploadManager private constructor() {

    /** Those told when an upload starts and finishes; each removes itself once it is done. */
    private val listeners = ArrayList<com.zomato.android.zcommons.uploadManager.UploadManagerListener>()

    /** Adds [listener] to those told of uploads (once). */
    fun addCallback(listener: com.zomato.android.zcommons.uploadManager.UploadManagerListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    /** Those told of uploads now (a copy: a listener may remove itself while told). */
    val callbacks: List<com.zomato.android.zcommons.uploadManager.UploadManagerListener>
        get() = ArrayList(listeners)

    /** One photo queued for upload to a restaurant ([resId], [resName]). */
    class UploadObject(val uploadId: Int, val photo: Photo, val resId: Int, val resName: String?, val type: Int, val reviewId: Int)

    /** The photo uploads queued, in order. */
    val photoUploads = ArrayList<UploadObject>()

    /** Queues [uploads] for restaurant [resId] with [caption]; those told of uploads hear that each started. */
    fun uploadPhotos(resId: Int, resName: String?, caption: String, uploads: List<UploadObject>) {
        uploads.forEach { upload ->
            photoUploads.add(upload)
            callbacks.forEach { it.onUploadStarted(REQUEST_TYPE_PHOTO_UPLOAD, upload.uploadId, caption) }
        }
    }

    fun removeListener(listener: com.zomato.android.zcommons.uploadManager.UploadManagerListener) {
        listeners.remove(listener)
    }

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

        const val REQUEST_TYPE_PHOTO_UPLOAD = 1
        const val REQUEST_TYPE_DELETE_COMMENT = 2
        private var nextUploadId = 1

        /** One upload of each of [photos] for restaurant [resId] ([type], [reviewId]: -1 for none); null when there is none. */
        @JvmStatic
        fun createUploadObjects(photos: List<Photo>?, resId: Int, resName: String?, type: Int, reviewId: Int): ArrayList<UploadObject>? =
            photos?.takeIf { it.isNotEmpty() }?.mapTo(ArrayList()) { UploadObject(nextUploadId++, it, resId, resName, type, reviewId) }

        @JvmStatic
        fun getInstance(): UploadManager = sharedInstance
    }
}
