package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.async

import android.os.AsyncTask
import android.os.Handler
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.logging.AppLogger
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.zdatakit.restaurantModals.ZComment

/**
 * Posts a comment (params: the [ZComment], the target id, the photo id). When the server takes it,
 * the comment gets its server id on [handler]'s thread; either way it stops being marked as running.
 */
@Suppress("DEPRECATION")
class AddCommentAsyncTask(private val handler: Handler) : AsyncTask<Any, Void, Unit>() {

    override fun doInBackground(vararg params: Any?) {
        val comment = params[0] as ZComment
        val id = try {
            val response = NetworkKit.createService(UploadManager.CommentService::class.java)
                .addComment(params[2] as String, comment.text.orEmpty(), params[1] as String, NetworkKit.toJson(comment.commentTagMap))
                .execute()
            response.body()?.takeIf { response.isSuccessful && it.get("status")?.asString == "success" }?.get("id")?.asString
        } catch (e: Exception) {
            AppLogger.logException(e)
            null
        }
        handler.post {
            if (id != null) comment.id = id
            comment.isEditCommentRunning = false
        }
    }
}
