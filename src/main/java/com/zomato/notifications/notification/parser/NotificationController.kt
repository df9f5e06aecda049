/*
 * Builds and posts system notifications from a NotificationPayload, and reports the delivery of
 * received notifications. showNotification loads the optional large icon and big picture, fills a
 * NotificationCompat builder with text, icon, tap intent, up to three action buttons, sound,
 * vibration and style, then posts it under the payload's notificationId. That same id is the
 * request code of the tap intent. A tap goes either straight to an activity intent or through
 * NotificationClickTrackBroadcastReceiver, which gets the target intent as an extra along with
 * tracking extras. trackReceived always forwards to the config, and for displayed notifications
 * runs a received call, scheduling deferred tracking when that call does not succeed.
 */
package com.zomato.notifications.notification.parser

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.init.NotificationsConfig
import com.zomato.notifications.notification.data.GenericResponse
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.services.track.NotificationActionClickTrackBroadcastReceiver
import com.zomato.notifications.services.track.NotificationClickTrackBroadcastReceiver
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.services.track.TrackNotificationHelper
import com.zomato.notifications.utils.PayloadUtils
import com.zomato.zimageloader.ZImageLoader

internal class NotificationController(
  val context: Context,
  val config: NotificationsConfig
) : NotificationControllerApi, NotificationDispatcher {

  val tag = "NotificationController"
  /**
   * Used both to post and to cancel, so cancelNotification must be given the same notificationId
   * that showNotification posted under.
   */
  val notificationManager = NotificationManagerCompat.from(context)

  override fun cancelNotification(notificationId: Int) {
    notificationManager.cancel(notificationId)
  }

  override fun getPendingNotifications() = config.getPendingNotifications()

  override fun saveNotification(notification: NotificationPayload) {
    config.saveNotification(notification)
  }

  override fun showNotification(notificationPayload: NotificationPayload): Boolean {
    // Set to null when loading a non-empty largeIcon runs out of memory, while an empty or null
    // largeIcon falls back to the app's launcher icon.
    var largeBitmap: Bitmap?
    var largeBitmapRequired = false

    if (!TextUtils.isEmpty(notificationPayload.largeIcon)) {

      try {
        largeBitmap = ZImageLoader.loadBitmap(notificationPayload.largeIcon)
      } catch (error: OutOfMemoryError) {
        largeBitmap = null
        NotificationKit.tracker?.logError(error)
      }
    } else {
      largeBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
    }

    val largeBigPicture: Bitmap? = if (!TextUtils.isEmpty(notificationPayload.bigPicture)) {

      try {
        ZImageLoader.loadBitmap(notificationPayload.bigPicture)
      } catch (error: OutOfMemoryError) {
        NotificationKit.tracker?.logError(error)
        null
      }
    } else {
      null
    }

    // payload.id is passed as the channel id, and the same id keys the sound and vibration lookups
    // below.
    val notificationBuilder = NotificationCompat.Builder(context, notificationPayload.id)
    // TextUtils.isEmpty is true for null as well as "", so both fall back to
    // config.defaultTitle().
    val notificationTitle =
      if (TextUtils.isEmpty(notificationPayload.title)) config.defaultTitle() else notificationPayload.title

    notificationBuilder?.setContentTitle(notificationTitle)

    notificationBuilder?.setContentText(notificationPayload.text)

    config.configureFromPayload(notificationPayload)
    notificationBuilder?.setSmallIcon(R.drawable.notification_icon)

    // Below Android 12 the choice comes from NotificationKit.config, and is true when the config
    // or its flag is absent. From Android 12 on, the activity path is always taken.
    val useActivity = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      NotificationKit.config?.useActivityIntent ?: true
    } else true

    val contentIntent = if (useActivity) {
      PendingIntent.getActivity(
        context,
        notificationPayload.notificationId,
        config.createContentIntent(notificationPayload),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
          PendingIntent.FLAG_ONE_SHOT
        }
      )
    } else {

      val deeplink = notificationPayload.deeplink
      // actionUrl is formatted before the config builds the target intent. This intent is not
      // launched here but carried inside the broadcast below.
      val contentIntentRaw =
        config.createIntent(CommonsHelper.formatUrl(notificationPayload.actionUrl), deeplink)
      val intentExtras = contentIntentRaw.extras ?: android.os.Bundle()
      val trackExtras = notificationPayload.extras
      if (!trackExtras.isNullOrEmpty()) {
        // The tracking map is serialized into one string under track_extras, and a null or empty
        // map adds no key.
        val extraString = PayloadUtils.Serializer.serialize(trackExtras)
        intentExtras.putString("track_extras", extraString)
      }
      // track_id is always written, as an empty string when the payload has none.
      val trackId: String = notificationPayload.trackId ?: ""
      intentExtras.putString("track_id", trackId)
      contentIntentRaw.replaceExtras(intentExtras)

      val contentIntentBroadcast = Intent(
        context, NotificationClickTrackBroadcastReceiver::class.java
      )
      // The target intent travels as the standard EXTRA_INTENT extra of an explicit broadcast to
      // the click-track receiver.
      contentIntentBroadcast.putExtra("android.intent.extra.INTENT", contentIntentRaw)
      // Uses the same request code and flags as the activity path, so only the delivery route
      // differs.
      PendingIntent.getBroadcast(
        context,
        notificationPayload.notificationId,
        contentIntentBroadcast,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
          PendingIntent.FLAG_ONE_SHOT
        }
      )
    }
    notificationBuilder?.setContentIntent(contentIntent)

    // High priority, and auto-cancel removes the notification from the shade once it is tapped.
    notificationBuilder?.setPriority(NotificationCompat.PRIORITY_HIGH)

    notificationBuilder?.setAutoCancel(true)

    // Up to three buttons. Each null action is skipped, and the position 1–3 together with the
    // notification id forms the button's request code.
    addActionButton(notificationBuilder, notificationPayload.action1, notificationPayload.notificationId, 1)
    addActionButton(notificationBuilder, notificationPayload.action2, notificationPayload.notificationId, 2)
    addActionButton(notificationBuilder, notificationPayload.action3, notificationPayload.notificationId, 3)
    // Sub-text is set only when it has non-blank characters.
    if (!notificationPayload.subText.isNullOrBlank()) {
      notificationBuilder?.setSubText(notificationPayload.subText)
    }
    // Only the eta entry of the payload extras is copied into the notification extras. It is
    // stored as null when that key or the whole extras map is missing.
    val extra = Bundle()
    extra.putString("eta", notificationPayload.extras?.get("eta"))
    notificationBuilder?.addExtras(extra)

    // A sound is set only when the config returns a URI for this id. Each time it does, a
    // ZumSoundPlayed event is logged with the payload id, channel, deeplink and URI string.
    val soundUri = config.getSoundUri(notificationPayload.id)
    soundUri?.let {
      notificationBuilder?.setSound(it)

      val id = notificationPayload.id
      val name: String? = notificationPayload.channel
      val deeplink = notificationPayload.deeplink
      val soundUriString: String = config.getSoundUri(notificationPayload.id)?.toString() ?: ""

      val builder = CustomEventMetrics.Builder()
      builder.tag = "ZumSoundPlayed"
      builder.source = tag
      builder.id = id
      builder.name = name
      builder.deeplink = deeplink
      builder.soundUri = soundUriString
      Jumbo.logEvent(builder.build())
    }

    // A null pattern from the config leaves the builder's vibration unset.
    config.getVibrationPattern(notificationPayload.id)?.let {
      notificationBuilder?.setVibrate(it)
    }

    config.applyLedSettings(notificationPayload)

    // The accent colour is the z_red resource whatever the payload holds.
    notificationBuilder?.setColor(
      ContextCompat.getColor(context, R.color.z_red)
    )

    if (largeBitmap != null) {
      notificationBuilder?.setLargeIcon(largeBitmap)
    }

    // A loaded big picture takes precedence: BigPictureStyle shows it and uses largeBitmap, which
    // may be null, as the expanded icon. Otherwise non-empty text gets BigTextStyle so it can
    // expand, and with neither no style is set.
    if (largeBigPicture != null) {
      largeBitmapRequired = true
      val bigPictureStyle = NotificationCompat.BigPictureStyle()
      bigPictureStyle.bigPicture(largeBigPicture)
      bigPictureStyle.bigLargeIcon(largeBitmap)
      notificationBuilder?.setStyle(bigPictureStyle)
    } else if (!TextUtils.isEmpty(notificationPayload.text)) {
      val bigTextStyle = NotificationCompat.BigTextStyle()
      bigTextStyle.bigText(notificationPayload.text)
      notificationBuilder?.setStyle(bigTextStyle)
    }
    // Posting under an id that is already showing replaces that notification.
    notificationBuilder?.let {
      notificationManager.notify(
        notificationPayload.notificationId,
        it.build()
      )
    }
    // false covers both a missing bigPicture and one that failed to load.
    return largeBitmapRequired
  }

  /**
   * Adds one action button whose tap is a broadcast to
   * NotificationActionClickTrackBroadcastReceiver, with the serialized action and the notification
   * id in its extras. A null action adds nothing.
   */
  fun addActionButton(
    notificationBuilder: NotificationCompat.Builder,
    action: NotificationAction?,
    notificationId: Int,
    n: Int
  ) {
    if (action != null) {
      val formattedTitle = CommonsHelper.formatTitle(action.title)
      val bundle = Bundle().apply {
        putSerializable("notif_action", action)
        putInt("notification_id", notificationId)
      }

      val intent = Intent(context, NotificationActionClickTrackBroadcastReceiver::class.java)
        .apply {
          putExtras(bundle)
        }

      // The request code combines the notification id and the button position, keeping buttons of
      // different notifications apart.
      val pendingIntent = PendingIntent.getBroadcast(
        context, 31 * notificationId + n, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
          PendingIntent.FLAG_ONE_SHOT
        }
      )
      notificationBuilder.addAction(0, formattedTitle, pendingIntent)
    }
  }

  /**
   * config.trackNotification always runs and is not given displayed. The network report happens
   * only when displayed is true.
   */
  override fun trackReceived(
    trackId: String,
    deeplink: String?,
    displayed: Boolean,
    displayedInBackground: Boolean,
    skipTracking: Boolean
  ) {
    config.trackNotification(
      trackId, deeplink, displayedInBackground, skipTracking
    )
    if (displayed) {
      // onTrackStart here and onTrackEnd in finally bracket the call, so the end is recorded even
      // when execute() throws.
      TrackNotificationHelper.onTrackStart(trackId, displayedInBackground)
      val call = TrackNotificationHelper.createReceivedCall(trackId, displayedInBackground)
      var success = false
      try {
        val response = call.execute()
        // Success needs both a successful HTTP response and a body whose success flag is true, and
        // a null body counts as failure.
        if (response.isSuccessful) {
          val body: GenericResponse? = response.body()
          success = body?.success == true
        }
      } catch (e: Exception) {
        // Exceptions are logged and not rethrown, so success stays false and the finally block
        // schedules tracking.
        NotificationKit.tracker?.logError(e)
      } finally {
        TrackNotificationHelper.onTrackEnd(trackId)
        // the direct call did not succeed, so hand the event over to the deferred tracking
        if (!success) {
          TrackNotificationHelper.scheduleTracking(
            context,
            trackId,
            TrackAction.ACTION_RECEIVED,
            displayedInBackground
          )
        }
      }
    }
  }
}
