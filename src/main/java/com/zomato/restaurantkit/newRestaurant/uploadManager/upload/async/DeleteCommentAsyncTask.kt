package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.async

import android.os.AsyncTask
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.logging.AppLogger
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager

/** Deletes a comment on the server (params: photo id, comment id, comment type, list position); true when the server took it. */
@Suppress("DEPRECATION")
class DeleteCommentAsyncTask : AsyncTask<String, Void, Boolean>() {

    override fun doInBackground(vararg params: String?): Boolean = try {
        val response = NetworkKit.createService(UploadManager.CommentService::class.java)
            .deleteComment(params[0].orEmpty(), params[1].orEmpty(), params[2].orEmpty())
            .execute()
        response.isSuccessful && response.body()?.get("status")?.asString == "success"
    } catch (e: Exception) {
        AppLogger.logException(e)
        false
    }
}
