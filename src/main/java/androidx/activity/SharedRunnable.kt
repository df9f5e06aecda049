/*
 * Runs one of many unrelated deferred jobs, chosen by the integer kind, through a single Runnable
 * class. A caller builds a SharedRunnable from the object to act on and a case number, and run()
 * casts target to the type that case expects before doing the job. Case 0 finishes the
 * FullyDrawnTracker cycle: removeReporter() hands the tracker's reportRunnable to its executor,
 * and this case reports fully drawn and drains the tracker's callbacks under the same lock. An
 * instance keeps no state besides target and kind, so running it again repeats its job unless the
 * case itself checks for that.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.airbnb.lottie.H
import com.application.zomato.R
import com.appsflyer.internal.AFLoggerStandIn as AFLogger
import com.appsflyer.internal.AFg1cSDK
import com.facebook.appevents.FlushReason
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.v
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.d
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartActionHandler
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel as MenuCartViewModelImpl
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.mqtt.init.MqttLogHolder
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import java.net.UnknownHostException
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttToken
import unnamed.CommunicatorHolder

// Shared Runnable: [kind] selects the job to run, [target] is the object the job works on.
public class SharedRunnable(@JvmField public val target: Any?, @JvmField public val kind: Int) : Runnable {
    public override fun run() {
        // The creator fixes the case number; any value outside 0 to 22 goes to the last branch,
        // whose cast throws ClassCastException when target is another type.
        when (kind) {
            0 -> {
                val reporter = target as FullyDrawnTracker
                synchronized(reporter.lock) {
                    // Cleared first, under the lock, so that a later removeReporter() that brings
                    // the count back to zero can post the runnable again. For example, removing
                    // two reporters posts this run; if addReporter() is called before the run, the
                    // count is 1, nothing is reported, and the next removeReporter() posts a new
                    // run.
                    reporter.reportPosted = false
                    if (reporter.reporterCount == 0 && !reporter.isReported) {
                        // Calls the report function before markReported() sets the flag and drains the
                        // callbacks, so the callbacks run after the report.
                        reporter.reportFullyDrawn.invoke()
                        reporter.markReported()
                    }
                }
            }
            1 -> (target as Toolbar).invalidateMenu()
            2 -> (target as androidx.media3.ui.q).m.start()
            3 -> (target as H).d()
            4 -> AFLogger.c(target as Array<AFg1cSDK>)
            5 -> {
                val reason = target as FlushReason
                // The call is skipped when the check on e_2's class returns true, and any
                // Throwable it raises is passed with that class to a_2.a instead of leaving run().
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.e_2::class.java)) {
                    try {
                        com.facebook.appevents.e_2.d(reason)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.e_2::class.java, e)
                    }
                }
            }
            6 -> (target as com.facebook.internal.i_2.a_2).a()
            7 -> {
                (target as com.google.firebase.firestore.local.h_2).c.start()
            }
            8 -> {
                val context = (target as FirebaseMessaging).d
                val applicationContext = context.applicationContext
                // The flag is read through the application context when there is one, else through
                // the given context; once the flag is true, this case does nothing.
                if (!(applicationContext ?: context)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)
                ) {
                    // Delegation stays true unless the manifest metadata holds the key, in which
                    // case its stored boolean wins; a NameNotFoundException keeps the default.
                    var delegationEnabled = true
                    try {
                        val appContext = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, 128)
                            if (applicationInfo != null) {
                                val metaData = applicationInfo.metaData
                                if (metaData != null &&
                                    metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                                ) {
                                    delegationEnabled = applicationInfo.metaData
                                        .getBoolean("firebase_messaging_notification_delegation_enabled")
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // No metadata available; keep the default.
                    }
                    // On API 29 and above, r is built with a fresh TaskCompletionSource and run on
                    // the current thread. Below that, the completed task from Tasks.forResult is
                    // dropped, so nothing happens.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val source = TaskCompletionSource<Void>()
                        com.google.firebase.messaging.r(context, delegationEnabled, source).run()
                    } else {
                        com.google.android.gms.tasks.Tasks.forResult(null)
                    }
                }
            }
            9 -> {
                val trace = target as AppStartTrace
                // q also serves as a once flag: it is set to a new Timer before any event is
                // built, so only the first run records this trace and later runs leave the builder
                // untouched.
                if (trace.q == null) {
                    trace.q = Timer()
                    val eventBuilder = com.google.firebase.perf.v1.j_2.d0()
                    eventBuilder.G("_experiment_onDrawFoQ")
                    eventBuilder.E(trace.c().a)
                    eventBuilder.F(trace.c().b(trace.q))
                    val measuredEvent = eventBuilder.w()
                    val traceMetricBuilder = trace.e
                    traceMetricBuilder.C(measuredEvent)
                    // The second event, procStart_to_classLoad, is added only when h is non-null;
                    // otherwise the builder holds just the onDraw event.
                    if (trace.h != null) {
                        val startEventBuilder = com.google.firebase.perf.v1.j_2.d0()
                        startEventBuilder.G("_experiment_procStart_to_classLoad")
                        startEventBuilder.E(trace.c().a)
                        startEventBuilder.F(trace.c().b(trace.a()))
                        traceMetricBuilder.C(startEventBuilder.w())
                    }
                    // The attribute stores the literal string "true" or "false" taken from v.
                    val onDrawType: String = (if (trace.v) "true" else "false")
                    traceMetricBuilder.y()
                    com.google.firebase.perf.v1.j_2.O(traceMetricBuilder.b).put("systemDeterminedForeground", onDrawType)
                    traceMetricBuilder.D(trace.t, "onDrawCount")
                    val sessions = trace.r.a()
                    traceMetricBuilder.y()
                    com.google.firebase.perf.v1.j_2.P(traceMetricBuilder.b, sessions)
                    trace.e(traceMetricBuilder)
                }
            }
            10 -> {
                val tracking = target as MenuTracking
                try {
                    // Sends the row to the menu_entities_app_tracking table. Any Throwable,
                    // including one from the JSON conversion, goes to Jumbo.logError and does not
                    // leave run().
                    Jumbo.sendToServer(
                        "menu_entities_app_tracking",
                        null,
                        JumboHelper.menuTrackingToJson(tracking)
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            11 -> {
                val tracking = target as AppDebugEventsTracking
                try {
                    // Same pattern as case 10, for the app_debug_events table, with
                    // AppDebugEventsTracking.toJson building the payload.
                    Jumbo.sendToServer(
                        "app_debug_events",
                        null,
                        AppDebugEventsTracking.toJson(tracking)
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            12 -> {
                val homeFragment = target as HomeListFragment
                // The adapter is touched only while the fragment is added and its activity is
                // neither finishing nor destroyed, because the job can run after the screen has
                // gone.
                val fragment: Fragment? = if (homeFragment.isAdded) homeFragment else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        homeFragment.getAdapter().updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                    }
                }
            }
            13 -> (target as ZTag).setVisibility(0)
            14 -> {
                val holder = target as MenuCartActionHandler
                // Only text that wraps onto more than one line is shrunk to the sushi_textsize_050
                // dimension; single-line text keeps its size.
                if (holder.textView.lineCount > 1) {
                    holder.textView.setTextSize(0, ResourceUtils.getDimension(R.dimen.sushi_textsize_050))
                }
            }
            15 -> {
                val viewModel: MenuCartViewModelImpl = target as MenuCartViewModelImpl
                viewModel.repository.saveCart()
            }
            16 -> {
                val indicator: BottomNavigationBarIndicator = target as BottomNavigationBarIndicator
                // Moves the indicator again to the position it already holds, passing false as the
                // second argument.
                indicator.moveIndicator(indicator.currentPosition, false)
            }
            17 -> {
                // A null throwable and an UnknownHostException are both skipped; any other
                // Throwable is queued for writing along with the current thread and time.
                val throwable = target as Throwable?
                if (throwable != null && throwable !is UnknownHostException) {
                    // Any Exception raised while queuing the write or reading the communicator is
                    // printed and not rethrown.
                    try {
                        val crashlyticsController = com.google.firebase.crashlytics.e_2.a().a.g
                        val thread = Thread.currentThread()
                        val timestamp = System.currentTimeMillis()
                        val writeTask = v(crashlyticsController, timestamp, throwable, thread)
                        val taskQueue = crashlyticsController.e
                        taskQueue.a(com.google.firebase.crashlytics.internal.common.j_2(writeTask))
                        // Fails when the communicator has not been initialised yet.
                        CommunicatorHolder.communicator
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            18 -> {
                (target as Function0<Unit>).invoke()
            }
            19 -> {
                val indicator = target as OverflowPagerIndicatorV2
                val defaultRadius = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // The division is done on integers first, so a height of 40 gives a radius of 20,
                // while a height of 1 or 0 gives 0 and falls back to the sushi_corner_radius_large
                // dimension.
                val halfHeight = (indicator.height / 2).toFloat()
                val radius: Float? = if (halfHeight > 0.0f) halfHeight else null
                AtomicViewUtils.setRoundedCornerBackground(radius ?: defaultRadius, indicator.bgColor, indicator)
            }
            20 -> ZTagLayout5.updateLayout(target as ZTagLayout5)
            21 -> CarouselGalleryView.updateLayout(target as CarouselGalleryView)
            22 -> (target as BaseVideoVM).updateProgress()
            else -> {
                // Any kind outside 0 to 22 lands here, so target must then be a pingSender of this
                // type.
                val pingSender = target as org.eclipse.paho.android.service.a_2
                System.currentTimeMillis()
                MqttLogHolder.logger?.log(null)
                val comms = pingSender.a
                // When a is null, or the call on comms.i throws or returns null, control falls
                // through to the second log call; exceptions go to comms.e instead of propagating.
                // A non-null token returns before that call.
                if (comms != null) {
                    val listener = org.eclipse.paho.android.service.a_2.b()
                    val token: MqttToken? = try {
                        comms.i.a(listener)
                    } catch (e: MqttException) {
                        comms.e(e)
                        null
                    } catch (e: Exception) {
                        comms.e(e)
                        null
                    }
                    if (token != null) {
                        return
                    }
                }
                MqttLogHolder.logger?.log(null)
            }
        }
    }
}
