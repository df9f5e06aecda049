/*
 * Wires up analytics at app start. It points shared preferences at the LoginPref file, prepares a
 * notification whose tap opens the analytics event list, and forwards process lifecycle events to
 * session tracking. It then registers the attribute listener, initializes AnalyticsManager and
 * fetches remote config in the background. It also holds a QuickDeliveryHostBridge, which
 * setQuickDelivery stores and errorHandler reads back.
 */
package com.daldelia.blinkitanalytics.base.init

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.application.zomato.R
import com.daldelia.analyticsnotifier.AnalyticsNotifier
import com.daldelia.analyticsnotifier.eventlist.activities.ActivityAnalyticsEventList
import com.daldelia.blinkitanalytics.AnalyticsIdentifier
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.AnalyticsSessionManager
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.networking.AnalyticsConfigGetter
import com.daldelia.blinkitanalytics.preferences.PreferencesHolder
import com.daldelia.quickdelivery.QuickDeliveryHostBridge
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AnalyticsErrorHandlerHolder {

    private val lastLifecycleEventTimeMillis = System.currentTimeMillis()

    /**
     * Default session timeout is 3hr
     */
    private const val DEFAULT_MILLI_SEC_IN_MIN = 1000 * 60
    private const val DEFAULT_MIN_IN_HOUR = 60
    private const val DEFAULT_HR_IN_DAY = 3
    /**
     * 60,000 ms × 60 × 3 = 10,800,000 ms; the product is computed as an Int, which it fits, and
     * then widened to Long.
     */
    val SESSION_TIMEOUT_MILLIS: Long =
        (DEFAULT_MILLI_SEC_IN_MIN * DEFAULT_MIN_IN_HOUR * DEFAULT_HR_IN_DAY)
            .toLong() //3 hours
    @JvmField
    var quickDelivery: QuickDeliveryHostBridge? = null
    /**
     * Reads the field on every access, so it reflects the latest setQuickDelivery call, or null
     * before any call.
     */
    val errorHandler: QuickDeliveryHostBridge? get() = quickDelivery

    fun setQuickDelivery(quickDelivery: QuickDeliveryHostBridge?) {
        AnalyticsErrorHandlerHolder.quickDelivery = quickDelivery
    }

    /**
     * Every step runs on the calling thread except the final config fetch; the notifier fields are
     * assigned before the notification setup below uses them.
     */
    fun init(context: Context) {

        val basePreferencesManager = PreferencesHolder.basePreferencesManager
        // Mode 0 is private mode, so only this app can read the file.
        val sharedPreferences = context.getSharedPreferences("LoginPref", 0)
        sharedPreferences?.edit()
        basePreferencesManager.sharedPreferences = sharedPreferences

        // Requires context to be the Application instance; any other Context makes this cast throw
        // ClassCastException.
        AnalyticsNotifier.application = context as Application
        AnalyticsNotifier.notificationManager =
            AnalyticsNotifier.application.getSystemService("notification") as NotificationManager

        // Notification channels and groups exist only from Android O; the group is created first
        // so that the channel below can join it by id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AnalyticsNotifier.notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    AnalyticsNotifier.CHANNEL_GROUP_ID,
                    AnalyticsNotifier.CHANNEL_GROUP_NAME
                )
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                AnalyticsNotifier.CHANNEL_ID,
                AnalyticsNotifier.CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.group = AnalyticsNotifier.CHANNEL_GROUP_ID
            AnalyticsNotifier.notificationManager.createNotificationChannel(notificationChannel)
        }

        val intent = Intent(
            AnalyticsNotifier.application,
            ActivityAnalyticsEventList::class.java
        )
        // Opens the list in a new task, and with MULTIPLE_TASK it starts a fresh task each time
        // instead of reusing one.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; request code 0
        // identifies this single intent.
        val pendingIntent =
            PendingIntent.getActivity(
                AnalyticsNotifier.application, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
        AnalyticsNotifier.notificationBuilder = Notification.Builder(AnalyticsNotifier.application)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.library_launcher)
        // From O on, a notification without a channel id is not shown, so the builder is bound to
        // the channel created above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AnalyticsNotifier.notificationBuilder =
                AnalyticsNotifier.notificationBuilder.setChannelId(AnalyticsNotifier.CHANNEL_ID)
        }
        // Every process-wide lifecycle event is forwarded unchanged to AnalyticsSessionManager.
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(LifecycleEventObserver { _, event ->
                AnalyticsSessionManager.onLifecycleEvent(event)
            })
        // The listener is registered before AnalyticsManager is initialized, so from this point on
        // any attribute update triggers re-identification.
        IdentificationManager.addAttributeUpdateListener(AnalyticsIdentifier())
        AnalyticsManager.initialize(context)
        AnalyticsManager.setup()

        // Config is fetched in GlobalScope, so init returns without waiting, and the coroutine is
        // not tied to any lifecycle.
        GlobalScope.launch {
            AnalyticsConfigGetter.initAnalyticsConfig(context)
        }
    }
}
