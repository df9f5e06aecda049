package com.zomato.notifications.services.track

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.notifications.notification.data.GenericResponse
import retrofit2.Call
import java.util.Collections

/**
 * Reports what happened to a notification to the backend. A report that fails is handed to
 * WorkManager, which sends it again once the device is online.
 */
object TrackNotificationHelper {

    /** The track ids being reported right now, so one notification is not reported twice at once. */
    private val inFlight: MutableSet<String> = Collections.synchronizedSet(HashSet())

    private val api: NotificationTrackApi by lazy { RetrofitHelper.createService(NotificationTrackApi::class.java, "Zomato") }

    fun onTrackStart(trackId: String, displayedInBackground: Boolean) {
        inFlight.add(trackId)
    }

    fun onTrackEnd(trackId: String) {
        inFlight.remove(trackId)
    }

    fun isTracking(trackId: String): Boolean = trackId in inFlight

    fun createReceivedCall(trackId: String, displayedInBackground: Boolean): Call<GenericResponse> =
        createCall(trackId, TrackAction.ACTION_RECEIVED, displayedInBackground)

    fun createCall(trackId: String, action: TrackAction, displayedInBackground: Boolean): Call<GenericResponse> =
        api.track(trackId, action.value, displayedInBackground)

    fun scheduleTracking(context: Context, trackId: String, action: TrackAction, displayedInBackground: Boolean) {
        val request = OneTimeWorkRequestBuilder<TrackNotificationWorker>()
            .setInputData(
                workDataOf(
                    TrackNotificationWorker.KEY_TRACK_ID to trackId,
                    TrackNotificationWorker.KEY_ACTION to action.name,
                    TrackNotificationWorker.KEY_IN_BACKGROUND to displayedInBackground,
                )
            )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
