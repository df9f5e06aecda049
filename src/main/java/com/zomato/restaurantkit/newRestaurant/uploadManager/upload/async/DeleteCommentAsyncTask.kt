package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.async

import android.os.AsyncTask
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.logging.AppLogger
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager

/**
 * Deletes a comment on the server (params: photo id, comment id, comment type, list position); true when the server took it.
 * Those told of uploads then hear the outcome, with the comment's id as the upload id.
 */
@Suppress("DEPRECATION")
class DeleteCommentAsyncTask : AsyncTask<String, Void, Boolean>() {

    private var commentId = 0

    override fun doInBackground(vararg params: String?): Boolean = try {
        commentId = params[1]?.toIntOrNull() ?: 0
        val response = NetworkKit.createService(UploadManager.CommentService::class.java)
            .deleteComment(params[0].orEmpty(), params[1].orEmpty(), params[2].orEmpty())
            .execute()
        response.isSuccessful && response.body()?.get("status")?.asString == "success"
    } catch (e: Exception) {
        AppLogger.logException(e)
        false
    }

    override fun onPostExecute(result: Boolean) {
        UploadManager.getInstance().callbacks.forEach {
            it.onUploadFinished(UploadManager.REQUEST_TYPE_DELETE_COMMENT, commentId, 0, null, 0, result, null, null, null)
        }
    }
}
