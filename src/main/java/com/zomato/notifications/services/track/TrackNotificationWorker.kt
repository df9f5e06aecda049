package com.zomato.notifications.services.track

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Sends a notification report that could not be sent at once; retried until the backend accepts it.
 */
class TrackNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val trackId = inputData.getString(KEY_TRACK_ID) ?: return Result.failure()
        val action = inputData.getString(KEY_ACTION)?.let { name -> TrackAction.values().firstOrNull { it.name == name } }
            ?: return Result.failure()
        val inBackground = inputData.getBoolean(KEY_IN_BACKGROUND, false)
        return try {
            val response = TrackNotificationHelper.createCall(trackId, action, inBackground).execute()
            if (response.isSuccessful && response.body()?.success == true) Result.success() else Result.retry()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    companion object {
        const val KEY_TRACK_ID = "track_id"
        const val KEY_ACTION = "action"
        const val KEY_IN_BACKGROUND = "in_background"
    }
}
