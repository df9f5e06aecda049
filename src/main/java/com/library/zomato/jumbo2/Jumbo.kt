/*
 * Collects app analytics events of many kinds, turns each into a JSON payload and hands it to
 * JumboEventManager to be stored, wrapped with device parameters and the app id. init must run
 * first: it sets context, moves older preference keys and reads the delay seed. Before that,
 * scheduleDataSync returns at once and most send paths fail inside their own try blocks. Most log
 * methods build their JSON on the shared worker, and all of them end in sendToServer, which calls
 * sendEvent. scheduleDataSync queues a WorkManager job, and postWithRandomDelay runs a task on the
 * main thread after a random wait.
 */
package com.library.zomato.jumbo2

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.application.zomato.app.AppJumboInfo
import com.application.zomato.app.ZomatoApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboAppInfoProvider as JumboInfo
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.structure.JumboWorker
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.CertMetrics
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.jumbo2.tables.TriggerEventMetrics
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.AppLogger
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

object Jumbo {
    const val TAG = "Jumbo"
    /**
     * Worker shared by most log methods here and by NotificationTrackingTask. Callers only submit
     * work, so building the JSON and saving it does not block them.
     */
    @JvmField
    val worker = JumboWorker(TAG)
    /**
     * Bound to the main looper, so runnables given to postWithRandomDelay run on the main thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    // This stores the context of the app for which the logging is to be done.
    @JvmStatic
    var context: JumboInfo? = null
    /**
     * Upper bound in seconds for postWithRandomDelay. init replaces it with
     * ZomatoApp.getIntelligentSyncingSeed().
     */
    @JvmStatic
    var maxDelaySeconds = 10 * 60 // Maximum delay is kept at 10 minutes at default level

    /**
     * Call before any logging. The other methods test context to see whether init has run.
     */
    @JvmStatic
    fun init(jumboInfo: JumboInfo) {
        context = jumboInfo

        //Migrate preferences to shared preferences
        val preferencesManager: SharedPreferences = BasePreferencesManager.getPrefs()
        if (preferencesManager != null) {
            // The pause time moves to the "jumbo_prefs" file only when it is non-zero. The old key
            // is removed in both cases, so this block does nothing on later launches.
            if (preferencesManager.contains("PREFS_LAST_PAUSE_TIME")) {
                val res =
                    preferencesManager.getLong("PREFS_LAST_PAUSE_TIME", 0)
                if (res != 0L) {
                    JumboPreferenceManager.getInstance().getContext()
                        .getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE)
                        .edit().putLong("PREFS_LAST_PAUSE_TIME", res)
                        .apply()
                }
                preferencesManager.edit()
                    .remove("PREFS_LAST_PAUSE_TIME").apply()
            }
            // If any one of the three queue keys is present, migration starts on the thread pool.
            // init does not wait for it, so events logged right after init may be saved before the
            // migration ends.
            if (preferencesManager.contains("payload_queue_key")
                || preferencesManager.contains("batching_helper_key")
                || preferencesManager.contains("payload_queue_key_flattened")
            ) {
                PreferenceMigrationTask(preferencesManager).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR
                )
            }
        }

        // set global delay time
        maxDelaySeconds = ZomatoApp.getIntelligentSyncingSeed()
    }

    /**
     * Throws a plain Exception while init has not set context. It gives callers a hard check that
     * init has run.
     */
    @JvmStatic
    fun checkInitialized() {
        if (context == null) {
            // Thrown when init has not set context yet.
            throw Exception()
        }
    }

    /**
     * Reads the batch size from config each time. It falls back to 50 before init, when reading or
     * converting the value throws, or when the value is not positive.
     */
    @JvmStatic
    val batchSize: Int
        get() {
            val defaultNodeSize = 50
            var size = defaultNodeSize
            if (context == null) return defaultNodeSize

            try {
                size = ZomatoApp.instance.config.jumboNodeSize.toInt()
            } catch (e: Exception) {
                logError(e)
            }

            // For example, a configured value of 0 or -5 gives 50, while 120 is used as it is.
            if (size <= 0) {
                size = defaultNodeSize
            }

            return size
        }

    /**
     * Does nothing before init, so failures that happen earlier are dropped without a trace.
     */
    @JvmStatic
    fun logError(e: Throwable) {
        if (context == null) {
            return
        }
        AppLogger.logException(e)
    }

    /**
     * Builds the event payload (an empty object when payload is null), wraps it in an envelope and
     * saves it. The call runs on the caller's thread, which is the worker for most log methods.
     */
    @JvmStatic
    fun sendEvent(
        eventType: String,
        eventName: String?,
        payload: JSONObject?
    ) {
        // The disable flag is read only after init. If reading it throws, the event is still sent.
        if (context != null) {
            try {
                val shouldDisable: Boolean = ZomatoApp.instance.config.shouldDisableJumboLogs
                if (shouldDisable) {
                    return
                }
            }
            catch (e: Exception) {
                logError(e)
                // defaulting it to false when the value cannot be read
            }
        }
        // Before init, context!! throws here. The catch swallows it, and logError is silent too.
        try {
            val p = JumboHelper.buildEventPayload(eventType, eventName, payload ?: JSONObject())
            JumboEventManager.getInstance()
                .saveEvent(
                    JumboHelper.buildEnvelope(
                        JumboHelper.buildDeviceParams(context!!),
                        p,
                        (context as AppJumboInfo).appId
                    )
                )
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Kept as a plain alias. Every typed log method funnels through this call.
     */
    @JvmStatic
    fun sendToServer(
        eventType: String,
        eventName: String?,
        payload: JSONObject?,
    ) {
        sendEvent(eventType, eventName, payload)
    }

    /**
     * Queues one background upload, run by JumboDataSyncWorker, after delaySeconds with a network
     * connection required. Failed runs retry with exponential backoff.
     */
    @JvmStatic
    fun scheduleDataSync(delaySeconds: Int) {
        // Validate context
        val appContext = if (context != null) ZomatoApp.instance else null
        if (appContext == null) {
            return
        }

        // create background constraints
        val backgroundConstraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // create & enqueue data sync worker
        val dataSyncWorkRequest = OneTimeWorkRequestBuilder<JumboDataSyncWorker>()
            .setInitialDelay(delaySeconds.toLong(), TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .setConstraints(backgroundConstraints)
            .build()

        // REPLACE cancels any pending sync under the same name. Each call therefore restarts the
        // delay: scheduling 60 s and then 30 s leaves only the 30 s job.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                JumboDataSyncWorker.uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                dataSyncWorkRequest
            )
    }

    /**
     * Saves an already-built JSON event as the payload, without buildEventPayload and without
     * checking the disable flag.
     */
    @JvmStatic
    fun logJsonEvent(data: String?) {
        if (TextUtils.isEmpty(data)) return
        var json: JSONObject? = null
        try {
            json = JSONObject(data)
        } catch (e: JSONException) {
            logError(e)
        }
        // Empty input or text that is not a JSON object ends the call here; the parse error is
        // logged.
        if (json == null) return
        try {
            JumboEventManager.getInstance()
                .saveEvent(
                    JumboHelper.buildEnvelope(
                        JumboHelper.buildDeviceParams(
                            context!!
                        ), json, (context as AppJumboInfo).appId
                    )
                )
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * SSL pinning metrics can be turned off by the remote-config flag
     * should_disable_ssl_pinning_metrics. Any Throwable while reading the flag counts as false.
     */
    @JvmStatic
    fun logMetric(metric: CertMetrics?, additionalInfo: String?) {
        if (context != null) {
            var shouldDisable = false
            try {
                shouldDisable = FirebaseRemoteConfig.getInstance()
                    .getValue("should_disable_ssl_pinning_metrics").asBoolean()
            } catch (e: Throwable) {
                // defaults to false when remote config is unavailable
            }
            if (shouldDisable) {
                return
            }
        }
        // A null metric throws at metric!! on the worker. The catch logs it, so the caller never
        // sees it.
        worker.submit(Runnable {
            try {
                sendToServer("cert_metrics", additionalInfo, JumboHelper.certMetricsToJson(metric!!))
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    @JvmStatic
    fun logAppError(metric: AppErrorMetric?, additionalInfo: String?) {
        worker.submit(Runnable {
            try {
                sendToServer("app_error_metrics", additionalInfo, JumboHelper.errorMetricToJson(metric!!))
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    @JvmStatic
    fun logAuth(metrics: AuthMetrics?) {
        worker.submit(Runnable {
            try {
                sendToServer("auth_metrics", "", JumboHelper.authMetricsToJson(metrics!!, context!!))
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    @JvmStatic
    fun logAppRequest(metric: AppRequestMetric?, additionalInfo: String?) {
        worker.submit(Runnable {
            try {
                sendToServer("app_request_metrics", additionalInfo, JumboHelper.requestMetricToJson(metric!!))
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    @JvmStatic
    fun logAppPerf(metric: AppPerfMetric) {
        worker.submit(Runnable {
            try {
                sendToServer("app_perf_metrics", "", JumboHelper.perfMetricToJson(metric))
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    /**
     * The map is turned into JSON on the worker. Nothing here catches errors, so a put that throws
     * inside the worker is not logged here.
     */
    @JvmStatic
    fun logMap(eventType: String, name: String, map: HashMap<*, *>) {
        worker.submit(Runnable {
            sendToServer(
                eventType,
                name,
                object : JSONObject() {
                    init {
                        for (entry in map.entries) {
                            val values = entry.value
                            // String values holding a JSON object are nested as objects, and other
                            // strings stay strings. For example, "{\"a\":1}" becomes {"a":1},
                            // while "abc" stays "abc".
                            if (values is String) {
                                try {
                                    put(entry.key.toString(), JSONObject(values))
                                } catch (e: Exception) {
                                    put(entry.key.toString(), values)
                                }
                            } else {
                                put(entry.key.toString(), values)
                            }
                        }
                    }
                }
            )
        })
    }

    /**
     * A named screen event: the page, a label, a value and the event's type ("button_tap"), sent
     * as they are given.
     */
    @JvmStatic
    fun logEvent(eventName: String?, var1: String?, var2: String?, var3: String?, eventType: String?) {
        worker.submit(Runnable {
            try {
                // org.json's put with a null value removes the key, so null arguments are left out
                // of the payload.
                val payload = JSONObject().put("ename", eventName).put("var1", var1).put("var2", var2)
                    .put("var3", var3).put("event_type", eventType)
                sendToServer("jevent", eventName, payload)
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    /**
     * Sent with an empty event name.
     */
    @JvmStatic
    fun logEvent(event: CustomEventMetrics?) {
        logEventAsync(event, "")
    }

    @JvmStatic
    fun logEventAsync(event: CustomEventMetrics?, eventName: String?) {
        worker.submit(Runnable {
            try {
                sendToServer("jevent", eventName, JumboHelper.customEventToJson(event!!))
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    @JvmStatic
    fun logUserLifecycle(event: TriggerEventMetrics?) {
        worker.submit(Runnable {
            try {
                sendToServer(
                    "user_lifecycle", "",
                    JumboHelper.triggerEventToJson(event!!, context!!)
                )
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    @JvmStatic
    fun logLocation(metrics: LocationMetrics?) {
        worker.submit(Runnable {
            try {
                sendToServer("location", "", JumboHelper.locationMetricsToJson(metrics!!, context!!))
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    @JvmStatic
    fun logRouterEvent(
        triggerSource: String?, category: String?, routerId: String?,
        url: String?, extraData: String?
    ) {
        // Shortens the two known router names, "DeepLinkRouter" to "deeplink" and "URLRouter" to
        // "external". Any other id, empty or null, passes through unchanged.
        var routerId = routerId
        if (!TextUtils.isEmpty(routerId)) {
            if ("DeepLinkRouter" == routerId) {
                routerId = "deeplink"
            } else if ("URLRouter" == routerId) {
                routerId = "external"
            }
        }
        val builder = TriggerEventMetrics.builder()
        builder.triggerSource = triggerSource
        builder.category = category
        builder.routerId = routerId
        builder.url = url
        builder.extraData = extraData
        logUserLifecycle(TriggerEventMetrics(builder))
    }

    @JvmStatic
    fun logMenuTracking(menuTracking: MenuTracking?) {
        worker.submit(Runnable {
            try {
                sendToServer("menu_tracking", "", JumboHelper.menuTrackingToJson(menuTracking!!))
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    /**
     * Unlike most log methods, this one and trackPremiumCheckoutTracking build their JSON on the
     * caller's thread.
     */
    @JvmStatic
    fun trackAppOrderTransactionMetrics(metrics: AppOrderTransactionMetrics) {
        try {
            sendToServer(
                "app_order_transaction_metrics", "",
                JumboHelper.orderTransactionToJson(metrics, context!!)
            )
        } catch (e: Exception) {
            logError(e)
        }
    }

    @JvmStatic
    fun trackPremiumCheckoutTracking(tracking: PremiumCheckoutTracking) {
        try {
            sendToServer(
                "premium_checkout_tracking", "",
                JumboHelper.premiumCheckoutToJson(tracking, context!!)
            )
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Posts the runnable to the main thread after a random whole number of seconds. A null
     * runnable throws at runnable!!.
     */
    @JvmStatic
    fun postWithRandomDelay(runnable: Runnable?) {
        val randomInRange: Long = Random.nextLong(1L, maxDelaySeconds.toLong())
        // This is a two-step draw. With maxDelaySeconds 600, randomInRange is between 1 and 599.
        // If it comes out as 40, the delay is one of 1..40 seconds, so 1000 to 40000 ms. Short
        // delays come up more often than long ones.
        val delayTime = (1..randomInRange).random() * 1000
        mainHandler.postDelayed(runnable!!, delayTime)
    }
}
