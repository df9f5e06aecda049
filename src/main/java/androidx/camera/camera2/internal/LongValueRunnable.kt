/*
 * Runs one of four tasks chosen by type, each using the Long value. Type 0 calls b() on an s0
 * target only when value still equals its j field. Type 1 pushes value into a countdown view. Type
 * 2 treats value as a millisecond time stamp for time-spent logging. Any other type starts a poll
 * fetch on a view model.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.os.Bundle
import com.application.zomato.newRestaurant.ServerTimeProvider
import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.facebook.appevents.internal.b_2
import com.facebook.appevents.internal.c_2
import com.facebook.appevents.internal.i_2
import com.facebook.appevents.l_2
import com.facebook.f_2
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.a_2
import com.facebook.q
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class LongValueRunnable(val target1: Any?, val value: Long, val type: Int) : Runnable {

    /**
     * Builds the type 2 task and stores the activity name as target1.
     */
    constructor(value: Long, activityName: String) : this(activityName, value, 2)

    override fun run() {
        if (type != 0) {
            when (type) {
                1 -> {
                    val countDownTimerView = target1 as CountDownTimerView
                    countDownTimerView.setCurrentTime(value)
                    // Once the timer has completed, the view is removed from the server time
                    // observers, so later ticks no longer reach it.
                    if (countDownTimerView.isTimerCompleted()) {
                        ServerTimeProvider.instance.deleteObserver(countDownTimerView)
                    }
                }
                2 -> {
                    val currentTimeStampMillis = value
                    val activityName = target1 as String
                    // c_2.g is created lazily with this time stamp. Its b field is then set to the
                    // same stamp either way.
                    if (c_2.g == null) {
                        c_2.g = i_2(currentTimeStampMillis, null)
                    }
                    val timeSpentEvent = c_2.g
                    if (timeSpentEvent != null) {
                        timeSpentEvent.b = currentTimeStampMillis
                    }
                    // A job is scheduled only when c_2.f reads zero or less. The delay is the
                    // fetched session timeout in seconds, or 60 seconds when no settings are
                    // cached. The future is stored in c_2.d while the c_2.e lock is held.
                    if (c_2.f.get() <= 0) {
                        val runnable = b_2(currentTimeStampMillis, activityName)
                        synchronized(c_2.e) {
                            val executor: ScheduledExecutorService = c_2.c
                            val appSettings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(f_2.b())
                            c_2.d = executor.schedule(
                                runnable,
                                (if (appSettings == null) 60 else appSettings.sessionTimeoutInSeconds).toLong(),
                                TimeUnit.SECONDS
                            )
                        }
                    }
                    val previousLaunchTime = c_2.j
                    // Gives whole seconds since c_2.j: 10000 ms stored and 25500 ms now gives 15.
                    // The result is 0 when c_2.j is not positive, which suppresses the event
                    // below.
                    val timeSpent = if (previousLaunchTime > 0L) (currentTimeStampMillis - previousLaunchTime) / 1000 else 0L
                    val context: Context = f_2.a()
                    val eventParams = FetchedAppSettingsManager.queryAppSettings(f_2.b(), false)
                    // The event is logged only if fetched settings exist, automatic logging is on
                    // and the time spent is positive.
                    if (eventParams != null && eventParams.automaticLoggingEnabled && timeSpent > 0L) {
                        val eventLogger = l_2(context)
                        val params = Bundle(1)
                        params.putCharSequence("fb_aa_time_spent_view_name", activityName)
                        val valueToSum = timeSpent.toDouble()
                        if (q.b()) {
                            val loggerImpl = eventLogger.a
                            // When a_2.b(loggerImpl) is true, the call is skipped. Otherwise any
                            // Throwable from the logger goes to a_2.a instead of propagating.
                            if (!a_2.b(loggerImpl)) {
                                try {
                                    loggerImpl.e("fb_aa_time_spent_on_view", valueToSum, params, false, c_2.b())
                                } catch (error: Throwable) {
                                    a_2.a(loggerImpl, error)
                                }
                            }
                        }
                    }
                    // Runs after the logging attempt, whether or not an event was sent.
                    c_2.g?.a()
                }
                else -> {
                    val homeFragment = target1 as CrystalFragmentV2VMImpl
                    // A poll is dropped, not queued, when offline or while the repository is
                    // already loading. Before the fetch, value is stored in the tracking list with
                    // the current time.
                    if (NetworkUtils.isNetworkAvailable() && !(homeFragment.repository.isLoading())) {
                        homeFragment.pollDataTrackingList.add(PollDataTrackingDTO(System.currentTimeMillis(), value))
                        homeFragment.fetchData(false, null)
                    }
                }
            }
            return
        }
        val delayedTaskHolder = target1 as s0
        // When value differs from j, the target is left untouched.
        if (value == delayedTaskHolder.j) {
            delayedTaskHolder.b()
        }
    }
}
