/*
 * Implements the payments kit's PaymentsTracker hooks by turning each tracked payment event into
 * analytics records. The generic string path runs track, which puts the non-null variables into a
 * map. It passes that map to sendFirestoreEvent, which stamps it with device, session, user, city
 * and expiry fields and adds it to the events collection of the secondary Firebase app; track then
 * logs the same values through Jumbo.logEvent. The two typed getTrackingMethod overloads fill
 * AppOrderTransactionMetrics or PremiumCheckoutTracking builders on the caller's thread, recording
 * foreground or background state, and hand the built record to Jumbo.worker.
 */
package com.zomato.library.paymentskit

import android.os.Build
import com.google.firebase.FirebaseApp
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.zomato.commons.helpers.BaseLifeCycleHandler
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.NetworkConfigHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import payments.zomato.paymentkit.common.PaymentsTracker
import unnamed.CommunicatorHolder

object PaymentTrackingHelper : PaymentsTracker {

    const val SECONDARY = "secondary"
    // the secondary app has to be registered before this object is first used
    val secondary: FirebaseApp = Firebase.app(SECONDARY)

    /**
     * Hands out a reference to trackException; its nullable message parameter accepts the non-null
     * String that the interface's function type supplies.
     */
    override fun getExceptionTrackingMethod(): (Exception, String, String, String) -> Unit =
        ::trackException

    /**
     * Same pattern for track: the interface type passes non-null Strings, which fit track's
     * nullable var1 to var4 parameters.
     */
    override fun getTrackingMethod(): (
        String, String, String, String, String, String, String, Int?
    ) -> Unit = ::track

    fun track(
        eventName: String, var1: String?, var2: String?, var3: String?, var4: String?,
        serviceType: String, sdkVersion: String, ttlDays: Int?
    ) {
        // Only non-null variables become keys, so a stored document simply lacks var1 to var4 when
        // they are absent, while var5 and var6 are always present.
        val props = HashMap<String, Any>()
        var1?.run { props["var1"] = this }
        var2?.run { props["var2"] = this }
        var3?.run { props["var3"] = this }
        var4?.run { props["var4"] = this }
        props["var5"] = serviceType
        props["var6"] = sdkVersion

        // The map is mutated by sendFirestoreEvent, which adds the shared fields before writing;
        // the Firestore add is queued and not awaited, so the logging below proceeds at once.
        sendFirestoreEvent(eventName, props, ttlDays)

        val customEventObj = CustomEventMetrics.newBuilder()
        customEventObj.eventName = eventName
        // Unlike the map, the builder receives nulls directly for absent variables.
        customEventObj.var1 = var1
        customEventObj.var2 = var2
        customEventObj.var3 = var3
        customEventObj.var4 = var4
        customEventObj.var5 = serviceType
        customEventObj.var6 = sdkVersion
        Jumbo.logEvent(customEventObj.build())

    }

    /**
     * Writes into the caller's map, so any caller key named like one of the fields below, such as
     * source or time, is overwritten.
     */
    fun sendFirestoreEvent(eventName: String, event: HashMap<String, Any>, ttlDays: Int?) {
        event["source"] = "android"
        // Missing preferences fall back to an empty device id here and, below, to a city id of
        // "-1".
        event["deviceid"] = BasePreferencesManager.getString(APP_ID, "")
        event["sessionid"] = JumboPreferenceManager.getJumboSessionId()
        event["userid"] = BasePreferencesManager.getUserId().toString()
        // fails if the network communicator has not been set up yet
        CommunicatorHolder.communicator
        event["useragent"] = NetworkConfigHolder.getNetworkConfig("Zomato").userAgent ?: ""
        event["cityid"] = BasePreferencesManager.getInt(CITY_ID, -1).toString()
        event["ename"] = eventName
        // The day stamp uses the device's default time zone and locale at call time, with a fresh
        // formatter per call.
        val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        event["dt"] = date

        val timestamp = System.currentTimeMillis()
        // A null ttlDays uses 15 days.
        val timeToLiveInDays = ttlDays ?: DEFAULT_FIRESTORE_TTL_IN_DAYS
        // Example: a time of 1,700,000,000,123 ms gives 1,700,000,000 seconds plus 15 × 86,400 =
        // 1,296,000, so expiry falls at 1,701,296,000 seconds; the sub-second part of the event
        // time is dropped.
        val expiresAtTimestamp = timestamp / 1000 + (timeToLiveInDays * 3600 * 24)
        val expireAt = Timestamp(expiresAtTimestamp, (1000 * expiresAtTimestamp % 1000).toInt() * 1000000)
        // time is stored as raw epoch milliseconds, whereas expires_at is a Firestore Timestamp
        // value.
        event["time"] = timestamp
        event["expires_at"] = expireAt

        // The empty failure listener discards write errors, so a failed add is neither retried nor
        // reported.
        Firebase.firestore(secondary).collection(EVENTS).add(event).addOnFailureListener { }
    }

    fun trackException(exception: Exception, message: String?, serviceType: String, sdkVersion: String) {
        AppLogger.logException(exception)
    }

    const val FIREBASE_APPLICATION_ID = "YOUR_FIREBASE_APPLICATION_ID"
    const val FIREBASE_PROJECT_ID = "YOUR_FIREBASE_PROJECT_ID"
    const val APP_ID = "app_id"
    const val CITY_ID = "city_id"
    const val EVENTS = "events"
    const val DEFAULT_FIRESTORE_TTL_IN_DAYS = 15

    /**
     * Computed on every read, so it reports the lifecycle state at the moment an event is built.
     */
    val appState: AppOrderTransactionMetrics.AppState
        get() {
            return if (BaseLifeCycleHandler.isInBackground) AppOrderTransactionMetrics.AppState.APP_STATE_BACKGROUND
            else AppOrderTransactionMetrics.AppState.APP_STATE_FOREGROUND
        }

    /**
     * Unlike the overloads above, this one records an order transaction event directly instead of
     * returning a function. Every field is read and the record built on the caller's thread, so
     * appState reflects the moment of the call; only the send runs on Jumbo.worker.
     */
    override fun getTrackingMethod(eventName: AppOrderTransactionMetrics.EventName,
        paymentApiStatus: AppOrderTransactionMetrics.PaymentApiStatus,
        flowState: AppOrderTransactionMetrics.FlowState,
        paymentMethodType: AppOrderTransactionMetrics.PaymentMethodType,
        paymentMethodSubType: String?,
        paymentMethodId: String?,
        suggestedFlowType: AppOrderTransactionMetrics.SuggestedFlowType,
        paymentFlowType: AppOrderTransactionMetrics.PaymentFlowType,
        suggestedFlowId: String?,
        orderId: String?,
        transactionId: String?,
        errorCode: String?,
        appVersion: String?,
        cardNetwork: String?,
        cardIssuer: String?,
        isSaved: Boolean?,
        retryCount: Int?,
        statusCode: Int?,
        attempt: Int?,
        paymentGateway: String?,
        errorMessage: String?,
        requestId: String?,
        responseId: String?,
        sessionIdentifier: String?,
        isRetry: Boolean?,
        isSuccess: Boolean?,
        vpaHandle: String?,
        experimentVariant: String?,
        isCancelled: Boolean?,
        extraCount: Int?,
        isAutoDebit: Boolean?) {

        val builder = AppOrderTransactionMetrics.Builder()

        builder.osVersion(Build.VERSION.SDK_INT.toString())
        // Manufacturer and model are joined with a single space.
        builder.deviceName(Build.MANUFACTURER + " " + Build.MODEL)
        builder.eventName(eventName)
        builder.paymentApiStatus(paymentApiStatus)
        builder.isSuccess(isSuccess)
        builder.flowState(flowState)
        builder.paymentMethodType(paymentMethodType)
        builder.paymentMethodSubType(paymentMethodSubType)
        builder.paymentMethodId(paymentMethodId)
        builder.suggestedFlowType(suggestedFlowType)
        builder.paymentFlowType(paymentFlowType)
        builder.suggestedFlowId(suggestedFlowId)
        builder.orderId(orderId)
        builder.transactionId(transactionId)
        builder.errorCode(errorCode)
        builder.appVersion(appVersion)
        builder.cardNetwork(cardNetwork)
        builder.cardIssuer(cardIssuer)
        builder.vpaHandle(vpaHandle)
        builder.isSaved(isSaved)
        builder.retryCount(retryCount)
        builder.statusCode(statusCode)
        builder.attempt(attempt)
        builder.errorMessage(errorMessage)
        builder.paymentGateway(paymentGateway)
        builder.responseId(responseId)
        builder.requestId(requestId)
        builder.sessionIdentifier(sessionIdentifier)
        builder.isRetry(isRetry)
        builder.appState(appState)
        builder.experimentVariant(experimentVariant)

        builder.isCancelled(isCancelled)
        builder.isAutoDebit(isAutoDebit)

        val metrics = builder.build()

        // The record is already built, so the worker task only submits it and captures no mutable
        // state from this call.
        Jumbo.worker.execute { Jumbo.trackAppOrderTransactionMetrics(metrics) }
    }

    /**
     * Same lifecycle check as appState, mapped to the premium checkout enum.
     */
    val premiumCheckoutTrackingAppState: PremiumCheckoutTracking.AppState
        get() {
            return if (BaseLifeCycleHandler.isInBackground) PremiumCheckoutTracking.AppState.APP_STATE_BACKGROUND
            else PremiumCheckoutTracking.AppState.APP_STATE_FOREGROUND
        }

    /**
     * Fills a PremiumCheckoutTracking record the same way as the order transaction overload,
     * reading everything on the caller's thread, and queues only its submission on Jumbo.worker.
     */
    override fun getTrackingMethod(eventName: PremiumCheckoutTracking.EventName, animationStateStatus: PremiumCheckoutTracking.AnimationStateStatus,
        checkoutId: String?, planId: String?, tabName: String?, isAnimated: Boolean?, screenName: String?, durationSeconds: Double?,
        componentName: String?, variant: String?, trigger: String?,  isExpanded: Boolean?,
        extraInfo: String?, errorDetails: String?) {

        val builder = PremiumCheckoutTracking.Builder()

        builder.osVersion(Build.VERSION.SDK_INT.toString())
        builder.deviceName(Build.MANUFACTURER + " " + Build.MODEL)
        builder.eventName(eventName)
        builder.animationStateStatus(animationStateStatus)
        builder.isExpanded(isExpanded)
        builder.checkoutId(checkoutId)
        builder.tabName(tabName)
        builder.componentName(componentName)
        builder.trigger(trigger)
        builder.variant(variant)
        builder.appState(premiumCheckoutTrackingAppState)
        builder.errorDetails(errorDetails)
        builder.planId(planId)
        builder.screenName(screenName)
        builder.durationSeconds(durationSeconds)
        builder.isAnimated(isAnimated)

        val tracking = builder.build()

        Jumbo.worker.execute { Jumbo.trackPremiumCheckoutTracking(tracking) }
    }
}
