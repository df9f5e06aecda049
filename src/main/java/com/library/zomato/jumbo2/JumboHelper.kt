/*
 * Turns tracking records and device, session and location state into org.json objects for event
 * logging. buildDeviceParams gathers device, user, network, location and theme details from
 * preferences, Build fields and app singletons. buildEventPayload wraps one event's JSON with its
 * group key, url and a sequence number kept in shared preferences, and buildEnvelope pairs a
 * header object with a payload that it stores as a string. The many converters each map one table
 * type to a JSON object, using putIfNotEmpty to drop null or empty strings and stackTraceToJson
 * for nested traces; the menu converters nest category, subcategory and catalogue lists.
 * Converters that take a client info cast it to AppJumboInfo to stamp app_version, so it must be
 * that type at runtime.
 */
package com.library.zomato.jumbo2

import android.os.Build
import android.text.TextUtils
import com.application.zomato.app.AppJumboInfo
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.JumboAppInfoProvider as JumboClientInfo
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.structure.JumboEnvelope
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppMetaData
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.CertMetrics
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.DevicePerformance
import com.library.zomato.jumbo2.tables.JumboAppInfo
import com.library.zomato.jumbo2.tables.LiveOrderTracking
import com.library.zomato.jumbo2.tables.LocationInfo
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.library.zomato.jumbo2.tables.StackTrace
import com.library.zomato.jumbo2.tables.TriggerEventMetrics
import com.library.zomato.jumbo2.tables.data.CatalogueData
import com.library.zomato.jumbo2.tables.data.MenuRatingDetails
import com.library.zomato.jumbo2.tables.data.SubcategoryData
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.performance.utils.PerformanceUtils
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Random
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JumboHelper {
    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either one leaves the
     * key absent rather than writing null or "". A string made only of spaces such as " " is still
     * written. The converters below use this for optional string fields.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun putIfNotEmpty(key: String, value: String?, json: JSONObject) {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value)
        }
    }

    /**
     * Builds one JSON object per catalogue holding id, name and rank, in list order, and adds
     * rating_details only when the catalogue has rating details. An empty list gives an empty
     * array. Both subcategoryListToJson and menuTrackingToJson reuse this for their nested
     * catalogue lists.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun catalogueListToJson(list: ArrayList<CatalogueData>): JSONArray {
        val jsonArray = JSONArray()
        for (c in list) {
            val catalogue = JSONObject()
            catalogue.put("id", c.catalogueId)
            catalogue.put("name", c.name)
            catalogue.put("rank", c.rank)
            val ratingDetails: MenuRatingDetails? = c.ratingDetails
            if (ratingDetails != null) {
                val rating = JSONObject()
                // Each rating field is written only when it is non-null, and any JSONException or
                // NullPointerException raised while writing them is swallowed. One bad rating
                // value therefore never fails the whole catalogue array; it only drops the
                // remaining rating fields.
                try {
                    if (ratingDetails.rating != null) {
                        rating.put("rating", ratingDetails.rating)
                    }
                    if (ratingDetails.voteCount != null) {
                        rating.put("vote_count", ratingDetails.voteCount)
                    }
                } catch (e: JSONException) {
                    // rating fields are optional, a failure leaves them out
                } catch (e: NullPointerException) {
                    // rating fields are optional, a failure leaves them out
                }
                // Attached whenever ratingDetails exists, even when both fields were null or
                // writing failed, so the receiver can get an empty rating_details object {}.
                catalogue.put("rating_details", rating)
            }
            jsonArray.put(catalogue)
        }
        return jsonArray
    }

    /**
     * Builds the flat parameter object that describes the device, user, app version, network and
     * optional location for an event. It reads from several singletons (preferences, ZomatoApp,
     * LocationKit, GlobalStateHandler), so those must be initialised before it is called. Each
     * call stamps a fresh time and unique_id_key.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun buildDeviceParams(c: JumboClientInfo): JSONObject {
        val params = JSONObject()
        params.put("source", "android")
        // The client info must be an AppJumboInfo at runtime; any other implementation makes this
        // cast throw ClassCastException before any params are returned.
        params.put("device_id", (c as AppJumboInfo).deviceId)
        params.put(
            "session_id",
            JumboPreferenceManager.getJumboSessionId()
        )
        // Reads the stored uid with a default of 0 and sends it as a string, so a device with no
        // stored uid reports "0".
        params.put("user_id", BasePreferencesManager.getInt("uid", 0).toString())
        // The string deliberately starts with "&" and is built as query-style pairs. Manufacturer,
        // brand and model are URL-encoded in UTF-8, so a model such as "Pixel 7" becomes
        // "Pixel+7". If encoding throws, the error is logged and only the OS version is kept for
        // that segment. The app version, SDK level, network state and language code are appended
        // in every case, and a missing version_string gives an empty value.
        var userAgent = "&source=android_market" +
                try {
                    "&version=${Build.VERSION.RELEASE}&device_manufacturer=${
                        URLEncoder.encode(Build.MANUFACTURER, "UTF-8")
                    }&device_brand=${URLEncoder.encode(Build.BRAND, "UTF-8")}&device_model=${
                        URLEncoder.encode(
                            Build.MODEL,
                            "UTF-8"
                        )
                    }"
                } catch (e: Exception) {
                    Jumbo.logError(java.lang.Exception("Could not urlencode device params for useragent", e))
                    "&version=${Build.VERSION.RELEASE}"
                } +
                "&app_version=${BasePreferencesManager.getString("version_string", "")}&app_type=normal" +
                "&sdk_version=${Build.VERSION.SDK_INT}&network_type=${NetworkUtils.getNetworkState(ZomatoApp.instance)}&user_lang=${Locale.getDefault().language}"
        params.put("user_agent", userAgent)
        // Converts milliseconds to whole seconds by integer division, so 1,234,999 ms becomes
        // 1234.
        params.put("time", System.currentTimeMillis() / 1000)
        // The "location" key carries the stored city id as an integer, defaulting to 0. It is
        // separate from the coordinate object added under location_info below.
        params.put("location", BasePreferencesManager.getInt("city_id", 0))
        // Here app_version is the client id from the client info. The user agent above instead
        // takes its version from the version_string preference.
        params.put("app_version", (c as AppJumboInfo).clientId)
        params.put("app_type", "normal")
        // Joins a random signed long with the current millisecond time, so a value can look like
        // "-4821_1000", with a leading minus sign. This makes each call unique even when two calls
        // land in the same millisecond.
        val hitUniqueId = Random().nextLong().toString() + "_" + System.currentTimeMillis()
        params.put("unique_id_key", hitUniqueId)

        //send location data in event logging header
        var shouldSendLocationMetadataEventHeader = false
        try {
            shouldSendLocationMetadataEventHeader =
                ZomatoApp.instance.config.shouldSendLocationMetadataEventHeader
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        if (shouldSendLocationMetadataEventHeader) {
            var locationInfo: LocationInfo? = null
            try {
                // Checks the LocationKit instance field first, so an uninitialised kit yields a
                // null location instead of calling getInstance.
                val zomatoLocation: ZomatoLocation? = if (LocationKit.locationKit != null) {
                    LocationKit.getInstance().locationState.getZomatoLocation()
                } else {
                    null
                }
                // User-defined coordinates come from the ZomatoLocation, and current coordinates
                // come from the kit's location state. Catching Throwable means any failure here
                // only drops location_info; it never fails the whole header.
                if (zomatoLocation != null) {
                    locationInfo = LocationInfo(
                        zomatoLocation.userDefinedLatitude,
                        zomatoLocation.userDefinedLongitude,
                        LocationKit.getInstance().locationState.currentLatitude,
                        LocationKit.getInstance().locationState.currentLongitude
                    )
                }
            } catch (e: Throwable) {
                AppLogger.logError(e)
            }
            if (locationInfo != null) {
                // location_info is a nested object with four keys and is added only when both the
                // flag and a location were available.
                val locationInfoJson = JSONObject()
                locationInfoJson.put(
                    "user_defined_latitude",
                    locationInfo.getUserDefinedLatitude()
                )
                locationInfoJson.put(
                    "user_defined_longitude",
                    locationInfo.getUserDefinedLongitude()
                )
                locationInfoJson.put(
                    "current_latitude",
                    locationInfo.getCurrentLatitude()
                )
                locationInfoJson.put(
                    "current_longitude",
                    locationInfo.getCurrentLongitude()
                )
                params.put("location_info", locationInfoJson)
            }
        }

        //Adding client info
        params.put(
            "app_info",
            JumboAppInfo(
                when (PerformanceUtils.getPerformanceClass(ZomatoApp.instance)) {
                    // PerformanceUtils' class is mapped to DevicePerformance, and any other value
                    // falls to DEVICE_PERFORMANCE_UNSPECIFIED. The theme is uppercased only for
                    // the three known names, so "pure_veg" gives "PURE_VEG", and anything else,
                    // null included, becomes "APP_THEME_UNSPECIFIED". appMode is passed through
                    // unchanged, and the JumboAppInfo is nested under app_info through its own
                    // toJSONObject.
                    PerformanceUtils.PerformanceClass.LOW -> DevicePerformance.LOW
                    PerformanceUtils.PerformanceClass.AVERAGE -> DevicePerformance.AVERAGE
                    PerformanceUtils.PerformanceClass.HIGH -> DevicePerformance.HIGH
                    else -> DevicePerformance.DEVICE_PERFORMANCE_UNSPECIFIED
                },
                when (GlobalStateHandler.getAppTheme()) {
                    "veg" -> "veg".uppercase(Locale.ENGLISH)
                    "default" -> "default".uppercase(Locale.ENGLISH)
                    "pure_veg" -> "pure_veg".uppercase(Locale.ENGLISH)
                    else -> "APP_THEME_UNSPECIFIED"
                },
                GlobalStateHandler.appMode
            ).toJSONObject()
        )
        for (entry in HashMap<String, Any>()) {
            params.put(entry.key, entry.value)
        }
        return params
    }

    /**
     * Combines a header and a payload into one JSON object wrapped in a JumboEnvelope. The boolean
     * handed to the envelope only records whether a batch id was supplied; the batch id value
     * itself is not stored.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun buildEnvelope(
        header: JSONObject?,
        payload: JSONObject,
        batchId: String?
    ): JumboEnvelope {
        val envelope = JSONObject()
        // With org.json, putting a null value removes the key, so a null header yields an envelope
        // that has no "header" key at all.
        envelope.put("header", header)
        // The payload is stored as serialized JSON text, not as a nested object. A receiver must
        // therefore parse the "payload" string a second time.
        envelope.put("payload", payload.toString())
        // Null and "" both count as no batch id, so the flag is true only for a non-empty batchId.
        return JumboEnvelope(envelope, !TextUtils.isEmpty(batchId))
    }

    /**
     * Wraps one event: the group id goes under "key", the event object under "value", and the url
     * under "url". Each call also draws the next number from a counter kept in shared preferences,
     * so events carry an increasing sequence_id across app restarts.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun buildEventPayload(groupId: String, url: String?, toJsonObject: JSONObject): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("key", groupId)
        jsonObject.put("value", toJsonObject)
        // A null url becomes "", and surrounding whitespace is trimmed, so " /a " is sent as "/a".
        jsonObject.put("url", url?.trim() ?: "")
        var eventCountSequence: Long = 0
        // The read, increment and write run under a lock on the JumboHelper class, so concurrent
        // callers never get the same number. apply() updates the in-memory preferences at once, so
        // the next locked read already sees the new value even before the disk write ends. For
        // example, a stored 41 produces sequence 42 and stores 42; with nothing stored, the first
        // event gets 1.
        synchronized(JumboHelper::class.java) {
            eventCountSequence = JumboPreferenceManager.getInstance()
                .context.getSharedPreferences("jumbo_prefs", 0)
                .getLong("event_count", 0) + 1
            JumboPreferenceManager.getInstance()
                .context.getSharedPreferences("jumbo_prefs", 0)
                .edit().putLong("event_count", eventCountSequence).apply()
        }
        // The sequence number is sent as a string, such as "42", not as a JSON number.
        jsonObject.put("sequence_id", eventCountSequence.toString())
        return jsonObject
    }

    /**
     * Wraps the raw trace text in a StackTrace table object and returns that object's own JSON
     * form. The converters below use it so that traces always arrive nested as objects.
     */
    @JvmStatic
    fun stackTraceToJson(stackTrace: String): JSONObject {
        val trace = StackTrace(stackTrace)
        return trace.toJSONObject()
    }

    /**
     * Mirrors catalogueListToJson one level up, writing id, name and rank for each subcategory.
     * Its catalogues are nested only when that list is non-null; an empty list still gives
     * "catalogues": [].
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun subcategoryListToJson(list: ArrayList<SubcategoryData>): JSONArray {
        val jsonArray = JSONArray()
        for (c in list) {
            val subcategory = JSONObject()
            subcategory.put("id", c.subcategoryId)
            subcategory.put("name", c.name)
            subcategory.put("rank", c.rank)
            c.catalogueListData?.let {
                subcategory.put("catalogues", catalogueListToJson(it))
            }
            jsonArray.put(subcategory)
        }
        return jsonArray
    }

    /**
     * Copies every field of the error metric under a fixed snake_case key. Because org.json drops
     * a key that is put with a null value, any getter returning null simply leaves that key out.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun errorMetricToJson(errorMetric: AppErrorMetric): JSONObject {
        return JSONObject().apply {
            put("event_name", errorMetric.getEventName())
            put("component", errorMetric.getComponent())
            put("app_type", errorMetric.getApp_type())
            put("app_version", errorMetric.getApp_version())
            put("os_version", errorMetric.getOs_version())
            put("device_name", errorMetric.getDevice_name())
            put("network_type", errorMetric.getNetwork_type())
            put("network_operator", errorMetric.getNetwork_operator())
            put("network_operator_type", errorMetric.getNetwork_operator_type())
            put("error_message", errorMetric.getError_message())
            put("request_id", errorMetric.getRequest_id())
            put("amazon_trace_id", errorMetric.getAmazon_trace_id())
            put("akamai_request_id", errorMetric.getAkamai_request_id())
            put("page_name", errorMetric.getPage_name())
            put("business_type", errorMetric.getBusiness_type())
            put("is_canary", errorMetric.isCanary())
            put("is_internet_connected", errorMetric.isInternetConnected())
            put("entity_id", errorMetric.getEntity_id())
            put("entity_type", errorMetric.getEntity_type())
            put("http_status_code", errorMetric.getHttp_status_code())
            put("error_code", errorMetric.getError_code())
            put("error_type", errorMetric.getError_type())

            // The stack trace is nested as an object through stackTraceToJson, and only when it is
            // present.
            errorMetric.stacktrace?.let {
                put("stacktrace", stackTraceToJson(it))
            }
            put("error_class_name", errorMetric.getError_class_name())
            put("child_page_name", errorMetric.getChild_page_name())
            put("thread_name", errorMetric.getThread_name())
            // Metadata is wrapped in a new JSONObject, so it arrives as a nested object rather
            // than as text.
            val metadata = errorMetric.metadata
            if (metadata != null) {
                put("metadata", JSONObject(metadata))
            }
            // The media threshold and size are both sent in kilobytes, as their key names state.
            put(
                "media_threshold_in_kb",
                errorMetric.getMedia_threshold_in_kb()
            )
            put("media_size_in_kb", errorMetric.getMedia_size_in_kb())
        }
    }

    /**
     * Builds the small device and app description that notificationToJson nests under
     * app_meta_data.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun appMetaDataToJson(appMetaData: AppMetaData): JSONObject {
        return JSONObject().apply {
            put("os_version", appMetaData.getOs_version())
            put("device_model", appMetaData.getDevice_model())
            put("app_version", appMetaData.getApp_version())
            put("app_type", appMetaData.getApp_type())
        }
    }

    /**
     * Optional string fields go through putIfNotEmpty and are left out when null or empty; every
     * other field is written directly. The client info is cast to AppJumboInfo for app_version.
     * app_type is sent as "NORMAL" here, whereas buildDeviceParams sends lowercase "normal".
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun orderTransactionToJson(
        orderTransaction: AppOrderTransactionMetrics,
        c: JumboClientInfo
    ): JSONObject {
        val result = JSONObject()
        result.put("event_name", orderTransaction.getEventName())
        putIfNotEmpty("os_version", orderTransaction.getOsVersion(), result)
        putIfNotEmpty("device_name", orderTransaction.getDeviceName(), result)
        result.put("payment_api_status", orderTransaction.getPaymentApiStatus())
        result.put("app_state", orderTransaction.getAppState())
        result.put("is_internet_connected", orderTransaction.isInternetConnected())
        result.put("flow_state", orderTransaction.getFlowState())
        result.put("payment_method_type", orderTransaction.getPaymentMethodType())
        result.put("payment_method_id", orderTransaction.getPaymentMethodId())
        result.put("payment_hash", orderTransaction.getPaymentHash())
        result.put("suggested_flow_type", orderTransaction.getSuggestedFlowType())
        result.put("payment_flow_type", orderTransaction.getPaymentFlowType())
        result.put("order_id", orderTransaction.getOrderId())
        result.put("amount", orderTransaction.getAmount())
        result.put("track_id", orderTransaction.getTrackId())
        result.put("checkout_url", orderTransaction.getCheckoutUrl())
        result.put("endpoint_url", orderTransaction.getEndpointUrl())
        result.put("response_url", orderTransaction.getResponseUrl())
        result.put("api_message", orderTransaction.getApiMessage())
        result.put("service_type", orderTransaction.getServiceType())
        result.put("is_auth_type_otp", orderTransaction.isAuthTypeOtp())
        result.put("retry_count", orderTransaction.getRetryCount())
        result.put("poll_interval", orderTransaction.getPollInterval())
        result.put("response_code", orderTransaction.getResponseCode())
        result.put("trigger_source", orderTransaction.getTriggerSource())
        result.put("is_no_cvv_flow", orderTransaction.isNoCvvFlow())
        result.put("payments_app_version", orderTransaction.getPaymentsAppVersion())
        result.put("is_fallback_payment_method", orderTransaction.isFallbackPaymentMethod())
        result.put("new_retry_payments_page_flow", orderTransaction.getNewRetryPaymentsPageFlow())
        putIfNotEmpty("failure_reason", orderTransaction.getFailureReason(), result)
        // The failure stack trace is nested through stackTraceToJson only when present. The
        // failure type and execution-flow info that follow are dropped when empty.
        orderTransaction.failureExceptionStacktrace?.let {
            result.put("failure_exception_stacktrace", stackTraceToJson(it))
        }
        putIfNotEmpty(
            "failure_exception_type",
            orderTransaction.getFailureExceptionType(),
            result
        )
        putIfNotEmpty(
            "execution_flow_info",
            orderTransaction.getExecutionFlowInfo(),
            result
        )

        //adding client info
        result.put("app_version", (c as AppJumboInfo).clientId)
        result.put("app_type", "normal".uppercase())
        return result
    }

    /**
     * Copies the performance fields one-to-one under snake_case keys.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun perfMetricToJson(perfMetric: AppPerfMetric): JSONObject {
        return JSONObject().apply {
            put("event_name", perfMetric.getEventName())
            put("page_name", perfMetric.getPage_name())
            put("app_type", perfMetric.getApp_type())
            put("app_version", perfMetric.getApp_version())
            put("os_version", perfMetric.getOs_version())
            put("device_name", perfMetric.getDevice_name())
            put("country_id", perfMetric.getCountry_id())
            put("entity_id", perfMetric.getEntity_id())
            put("entity_type", perfMetric.getEntity_type())
            put("business_type", perfMetric.getBusiness_type())
            put("network_type", perfMetric.getNetwork_type())
            put("network_operator", perfMetric.getNetwork_operator())
            put("duration", perfMetric.getDuration())

            // frame_info is serialized by its own toJSONObject. is_debug is added only when it is
            // non-null, so an unknown debug state is left out rather than being reported as false.
            perfMetric.frameInfo?.let {
                put("frame_info", it.toJSONObject())
            }
            perfMetric.isDebug?.let {
                put("is_debug", it)
            }
        }
    }

    /**
     * A flat copy of request timing, size, header and network fields. Unlike the error metric, the
     * stacktrace here is written as its raw value rather than being nested through
     * stackTraceToJson.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun requestMetricToJson(c: AppRequestMetric): JSONObject {
        return JSONObject().apply {
            put("component", c.getComponent())
            put("app_type", c.getApp_type())
            put("app_version", c.getApp_version())
            put("os_version", c.getOs_version())
            put("device_name", c.getDevice_name())
            put("request_method", c.getRequest_method())
            put("request_payload_size", c.getRequest_payload_size())
            put("request_content_type", c.getRequest_content_type())
            put("request_content_encoding", c.getRequest_content_encoding())
            put("request_accept_encoding", c.getRequest_accept_encoding())
            put("protocol", c.getProtocol())
            put("response_code", c.getResponse_code())
            put("response_time", c.getResponse_time())
            put("response_payload_size", c.getResponse_payload_size())
            put("response_content_type", c.getResponse_content_type())
            put("response_content_encoding", c.getResponse_content_encoding())
            put("response_accept_encoding", c.getResponse_accept_encoding())
            put("network_type", c.getNetwork_type())
            put("network_operator", c.getNetwork_operator())
            put("network_operator_type", c.getNetwork_operator_type())
            put("tls_version", c.getTls_version())
            put("country_id", c.getCountry_id())
            put("connect_time", c.getConnect_time())
            put("resolve_time", c.getResolve_time())
            put("error_message", c.getError_message())
            put("edge_ip_address", c.getEdge_ip_address())
            put("request_id", c.getRequest_id())
            put("amazon_trace_id", c.getAmazon_trace_id())
            put("cf_ray_trace_id", c.getCf_ray_trace_id())
            put("akamai_request_id", c.getAkamai_request_id())
            put("connection_state", c.getConnection_state())
            put("page_name", c.getPage_name())
            // The two boolean flags let a receiver tell an offline failure or a cached hit apart
            // from a real network response.
            put("is_internet_connected", c.isInternetConnected())
            put("is_cached_response", c.isCachedResponse())
            put("stacktrace", c.getStacktrace())
            put("error_type", c.getError_type())
        }
    }

    /**
     * Follows the same pattern as orderTransactionToJson: the event name and boolean token flags
     * are always written, while optional strings go through putIfNotEmpty. The client id and
     * "NORMAL" are appended last, so the client info must be an AppJumboInfo.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun authMetricsToJson(metrics: AuthMetrics, c: JumboClientInfo): JSONObject {
        val result = JSONObject()
        result.put("event_name", metrics.getEventName())
        putIfNotEmpty("os_version", metrics.getOsVersion(), result)
        putIfNotEmpty("device_name", metrics.getDeviceName(), result)
        result.put("is_oauth_flow_enabled", metrics.isOauthFlowEnabled())
        result.put("is_user_logged_in", metrics.isUserLoggedIn())
        result.put("is_guest_user", metrics.isGuestUser())
        result.put("is_oauth_access_token_available", metrics.isOauthAccessTokenAvailable())
        result.put("is_oauth_refresh_token_available", metrics.isOauthRefreshTokenAvailable())
        result.put("is_web_token_available", metrics.isWebTokenAvailable())
        result.put("is_dynamic_renew_token", metrics.isDynamicRenewToken())
        result.put("is_logout_on_refresh_token_failed", metrics.isLogoutOnRefreshTokenFailed())
        putIfNotEmpty("endpoint_url", metrics.getEndpointUrl(), result)
        result.put("response_code", metrics.getResponseCode())
        putIfNotEmpty("failure_reason", metrics.getFailureReason(), result)
        // The failure trace is nested as an object only when present; the failure reason and type
        // are dropped when empty.
        metrics.failureExceptionStacktrace?.let {
            result.put("failure_exception_stacktrace", stackTraceToJson(it))
        }
        putIfNotEmpty(
            "failure_exception_type",
            metrics.getFailureExceptionType(),
            result
        )
        // The timestamp is sent in nanoseconds, as the key states, alongside the token expiry and
        // renew-flow type.
        result.put("timestamp_nanos", metrics.getTimestampNanos())
        result.put("renew_token_flow_type", metrics.getRenewTokenFlowType())
        result.put("access_token_expiry_time", metrics.getAccessTokenExpiryTime())
        putIfNotEmpty("execution_flow_info", metrics.getExecutionFlowInfo(), result)
        result.put("is_logout_interceptor_enabled", metrics.isLogoutInterceptorEnabled())
        result.put("is_single_device_logout", metrics.isSingleDeviceLogout())
        putIfNotEmpty("login_method", metrics.getLoginMethod(), result)
        result.put("is_user_signup", metrics.isUserSignup())
        result.put("is_existing_user", metrics.isExistingUser())

        //adding client info
        result.put("app_version", (c as AppJumboInfo).clientId)
        result.put("app_type", "normal".uppercase())
        return result
    }

    /**
     * Uses short keys: the event name goes under "ename" and up to six values under var1 to var6.
     * Each value is dropped when null or empty, so value1 "a" with value2 "" gives only ename and
     * var1.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun customEventToJson(customEventMetrics: CustomEventMetrics): JSONObject {
        val result = JSONObject()
        result.put("ename", customEventMetrics.getEventName())
        putIfNotEmpty("var1", customEventMetrics.getValue1(), result)
        putIfNotEmpty("var2", customEventMetrics.getValue2(), result)
        putIfNotEmpty("var3", customEventMetrics.getValue3(), result)
        putIfNotEmpty("var4", customEventMetrics.getValue4(), result)
        putIfNotEmpty("var5", customEventMetrics.getValue5(), result)
        putIfNotEmpty("var6", customEventMetrics.getValue6(), result)
        return result
    }

    /**
     * eventData, when present, is nested through its own toJSONObject; the other four fields are
     * copied directly.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun liveOrderTrackingToJson(liveOrderTracking: LiveOrderTracking): JSONObject {
        val result = JSONObject()
        result.put("event_name", liveOrderTracking.eventName)
        result.put("order_id", liveOrderTracking.orderId)
        result.put("res_id", liveOrderTracking.resId)
        result.put("order_status", liveOrderTracking.orderStatus)
        liveOrderTracking.eventData?.let {
            result.put("event_data", it.toJSONObject())
        }
        return result
    }

    /**
     * Sends three coordinate pairs: the resolved location, the user-defined location and the raw
     * device location, each with its own accuracy. Optional strings go through putIfNotEmpty. The
     * client info must be an AppJumboInfo for app_version, and app_type is "NORMAL".
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun locationMetricsToJson(metrics: LocationMetrics, c: JumboClientInfo): JSONObject {
        val result = JSONObject()
        result.put("event_name", metrics.getEventName())
        putIfNotEmpty("os_version", metrics.getOsVersion(), result)
        putIfNotEmpty("device_name", metrics.getDeviceName(), result)
        result.put("is_user_logged_in", metrics.isUserLoggedIn())
        putIfNotEmpty("endpoint_url", metrics.getEndpointUrl(), result)
        result.put("response_code", metrics.getResponseCode())
        putIfNotEmpty("failure_reason", metrics.getFailureReason(), result)
        metrics.failureExceptionStacktrace?.let {
            result.put("failure_exception_stacktrace", stackTraceToJson(it))
        }
        putIfNotEmpty(
            "failure_exception_type",
            metrics.getFailureExceptionType(),
            result
        )
        putIfNotEmpty("execution_flow_info", metrics.getExecutionFlowInfo(), result)
        result.put("is_location_services_enabled", metrics.isLocationServicesEnabled())
        result.put("is_location_permission_granted", metrics.isLocationPermissionGranted())
        result.put("longitude", metrics.getLongitude())
        result.put("latitude", metrics.getLatitude())
        result.put("user_defined_longitude", metrics.getUserDefinedLongitude())
        result.put("user_defined_latitude", metrics.getUserDefinedLatitude())
        result.put("device_longitude", metrics.getDeviceLongitude())
        result.put("device_latitude", metrics.getDeviceLatitude())
        result.put("address_id", metrics.getAddressId())
        // The location source is left out when it is null or empty; place_id and city_id are
        // always written.
        putIfNotEmpty("location_source", metrics.getLocationSource(), result)
        result.put("place_id", metrics.getPlaceId())
        result.put("city_id", metrics.getCityId())
        result.put("location_accuracy", metrics.getLocationAccuracy())
        result.put(
            "user_defined_location_accuracy",
            metrics.getUserDefinedLocationAccuracy()
        )
        result.put("device_location_accuracy", metrics.getDeviceLocationAccuracy())

        //adding client info
        result.put("app_version", (c as AppJumboInfo).clientId)
        result.put("app_type", "normal".uppercase())
        return result
    }

    /**
     * The first five fields are put unconditionally. Every field from load_time on is added only
     * when it is non-null, so the object grows only with the details a given AR event actually
     * sets.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun menuArMetricsToJson(menuARMetrics: MenuARMetrics): JSONObject {
        return JSONObject().apply {
            menuARMetrics.eventName.let { put("event_name", it) }
            menuARMetrics.resId.let { put("res_id", it) }
            menuARMetrics.catalogueId.let { put("catalogue_id", it) }
            menuARMetrics.categoryName.let { put("category_name", it) }
            menuARMetrics.subCategoryName.let { put("sub_category_name", it) }
            menuARMetrics.loadTime?.let { put("load_time", it) }
            menuARMetrics.categoryCount?.let { put("category_count", it) }
            menuARMetrics.itemCount?.let { put("item_count", it) }
            menuARMetrics.arSource?.let { put("ar_source", it) }
            menuARMetrics.subcategoryCount?.let { put("subcategory_count", it) }
            menuARMetrics.tapType?.let { put("tap_type", it) }
            menuARMetrics.itemRank?.let { put("item_rank", it) }
            menuARMetrics.categoryRank?.let { put("category_rank", it) }
            menuARMetrics.modelSource?.let { put("model_source", it) }
            menuARMetrics.popupActionType?.let { put("popup_action_type", it) }
            menuARMetrics.errorMessage?.let { put("error_message", it) }
            menuARMetrics.buttonText?.let { put("button_text", it) }
            menuARMetrics.batteryLevel?.let { put("battery_level", it) }
            menuARMetrics.deviceDetails?.let { put("device_details", it) }
            menuARMetrics.sourceFlowType?.let { put("source_flow_type", it) }
        }
    }

    /**
     * Copies the five fab-rail fields directly.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun menuFabRailToJson(menuFabRail: MenuFabRailTracking): JSONObject {
        return JSONObject().apply {
            put("event", menuFabRail.getEvent())
            put("res_id", menuFabRail.getResId())
            put("category_name", menuFabRail.getCategoryName())
            put("category_count", menuFabRail.getCategoryCount())
            put("category_rank", menuFabRail.getCategoryRank())
        }
    }

    /**
     * Every field is optional and added only when non-null, so a bare event can serialize to a
     * very small object. Lists are nested through catalogueListToJson and subcategoryListToJson.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun menuTrackingToJson(menuTracking: MenuTracking): JSONObject {
        return JSONObject().apply {
            menuTracking.getEventName()?.let {
                put("event_name", it)
            }
            menuTracking.getEventType()?.let { put("event_type", it) }
            menuTracking.getResId()?.let { put("res_id", it) }
            menuTracking.catalogues?.let {
                put("catalogues", catalogueListToJson(it))
            }
            // Categories are built inline: each one carries id, name and rank, plus its
            // subcategories, which in turn carry their catalogues. This gives category,
            // subcategory and catalogue nesting three levels deep.
            menuTracking.getCategories()?.let {
                val categories = JSONArray()
                for (c in it) {
                    val category = JSONObject()
                    category.put("id", c.categoryId)
                    category.put("name", c.name)
                    category.put("rank", c.rank)
                    c.subcategoryListData?.let { subcategories ->
                        category.put("subcategories", subcategoryListToJson(subcategories))
                    }
                    categories.put(category)
                }
                put("categories", categories)
            }
            menuTracking.getSubcategories()?.let {
                put("subcategories", subcategoryListToJson(it))
            }
            // The story is nested only when present, with its view time, total duration, user
            // action and bottom-sheet state.
            menuTracking.story?.let {
                val story = JSONObject()
                story.put("view_time", it.viewTime)
                story.put("total_duration", it.totalDuration)
                story.put("user_action", it.userAction)
                story.put("bottomsheet_state", it.bottomsheetState)
                put("story", story)
            }
            menuTracking.actionSource?.let {
                put("action_source", it)
            }
            menuTracking.rank?.let { put("rank", it) }
            menuTracking.price?.let { put("price", it) }
            menuTracking.getText()?.let { put("text", it) }
            menuTracking.id?.let { put("id", it) }
            menuTracking.type?.let { put("type", it) }
            menuTracking.count?.let { put("count", it) }
            menuTracking.variantId?.let { put("variant_id", it) }
        }
    }

    /**
     * The app metadata is nested first through appMetaDataToJson when present. The notification
     * fields are then copied, and a null getter drops its key under org.json's rule for null
     * values.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun notificationToJson(notification: NotificationTracking): JSONObject {
        return JSONObject().apply {
            notification.appMetaData?.let {
                put("app_meta_data", appMetaDataToJson(it))
            }
            put("event_name", notification.getEventName())
            put("entity_type", notification.getEntityType())
            put("flow_type", notification.getFlowType())
            put("title", notification.getTitle())
            put("subtext", notification.getSubtext())
            put("body", notification.getBody())
            put("deeplink", notification.getDeeplink())
            put("action", notification.getAction())
            put("track_id", notification.getTrackId())
            put("notification_id", notification.getNotificationId())
            put("command_type", notification.getCommandType())
            put(
                "is_notification_displayed",
                notification.isNotificationDisplayed()
            )
            put("error_message", notification.getErrorMessage())
            // The trace is nested under "stack_trace", with an underscore, unlike the "stacktrace"
            // key used by the error metric.
            notification.getStacktrace()?.let {
                put("stack_trace", stackTraceToJson(it))
            }
            // The event source type is sent as "source_type" and only when it is non-null.
            notification.getEventSourceType()?.let {
                put("source_type", it)
            }
            put(
                "is_notification_permission_allowed",
                notification.isNotificationPermissionAllowed()
            )
        }
    }

    /**
     * Copies the six OTP login button fields directly.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun otpLoginToJson(otpLogin: OTPLoginMetrics): JSONObject {
        return JSONObject().apply {
            put("event_name", otpLogin.getEventName())
            put("trigger_page", otpLogin.getTriggerPage())
            put("button_format", otpLogin.getButtonFormat())
            put("remaining_time", otpLogin.getRemainingTime())
            put("button_state", otpLogin.getButtonState())
            put("dietary_preference", otpLogin.getDietaryPreference())
        }
    }

    /**
     * Follows the same optional-string and client-info pattern as orderTransactionToJson, with
     * app_type "NORMAL". seconds_elapsed and amount are written as the getters return them.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun premiumCheckoutToJson(
        premiumCheckout: PremiumCheckoutTracking,
        c: JumboClientInfo
    ): JSONObject {
        val result = JSONObject()
        result.put("event_name", premiumCheckout.getEventName())
        putIfNotEmpty("os_version", premiumCheckout.getOsVersion(), result)
        putIfNotEmpty("device_name", premiumCheckout.getDeviceName(), result)
        result.put("app_state", premiumCheckout.getAppState())
        result.put("is_internet_connected", premiumCheckout.isInternetConnected())
        result.put("order_id", premiumCheckout.getOrderId())
        result.put("res_id", premiumCheckout.getResId())
        result.put("is_premium_checkout", premiumCheckout.isPremiumCheckout())
        result.put("bill_payment_id", premiumCheckout.getBillPaymentId())
        result.put("seconds_elapsed", premiumCheckout.getSecondsElapsed())
        result.put("amount", premiumCheckout.getAmount())
        result.put("payments_app_version", premiumCheckout.getPaymentsAppVersion())
        result.put("animation_state_status", premiumCheckout.getAnimationStateStatus())
        putIfNotEmpty("failure_reason", premiumCheckout.getFailureReason(), result)
        // The failure trace is nested only when present; the failure type is dropped when empty.
        premiumCheckout.failureExceptionStacktrace?.let {
            result.put("failure_exception_stacktrace", stackTraceToJson(it))
        }
        putIfNotEmpty(
            "failure_exception_type",
            premiumCheckout.getFailureExceptionType(),
            result
        )

        //adding client info
        result.put("app_version", (c as AppJumboInfo).clientId)
        result.put("app_type", "normal".uppercase())
        return result
    }

    /**
     * Copies the ping location and status fields directly. app_type is the lowercase "normal", and
     * app_version comes from the client info, which must be an AppJumboInfo.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun riderPingToJson(riderTracking: RiderPingTracking, clientInfo: JumboClientInfo): JSONObject {
        return JSONObject().apply {
            put("ping_id", riderTracking.pingId)
            put("latitude", riderTracking.latitude)
            put("longitude", riderTracking.longitude)
            put("ping_status", riderTracking.pingStatus)
            put("rejection_reason", riderTracking.rejectionReason)
            put("service", riderTracking.service)
            put("app_type", "normal")
            put("app_version", (clientInfo as AppJumboInfo).clientId)
            put("os_version", riderTracking.OSVersion)
            put("device_name", riderTracking.deviceName)
            put("network_type", riderTracking.networkType)
            put("network_operator", riderTracking.networkOperator)
        }
    }

    /**
     * A flat copy of certificate, pinning, network engine and re-init fields. The fallback stack
     * trace is sent as its raw value and is not nested through stackTraceToJson.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun certMetricsToJson(certRequestTracking: CertMetrics): JSONObject {
        return JSONObject().apply {
            put("event_name", certRequestTracking.getEventName())
            put("cert_api_ssl_fail_count", certRequestTracking.getCertApiSslFailCount())
            put("app_type", certRequestTracking.getAppType())
            put("app_version", certRequestTracking.getAppVersion())
            put("os_version", certRequestTracking.getOsVersion())
            put("device_name", certRequestTracking.getDeviceName())
            put("tls_version", certRequestTracking.getTlsVersion())
            put("is_pinning_enabled", certRequestTracking.isPinningEnabled())
            put(
                "is_cronet_enabled_via_firebase",
                certRequestTracking.isCronetEnabledViaFirebase()
            )
            put(
                "is_pinning_enabled_via_firebase",
                certRequestTracking.isPinningEnabledViaFirebase()
            )
            put("is_app_blocker_shown", certRequestTracking.isAppBlockerShown())
            put("is_try_again_shown", certRequestTracking.isTryAgainShown())
            put(
                "is_reinit_client_success",
                certRequestTracking.isReinitClientSuccess()
            )
            put(
                "processed_cert_variant",
                certRequestTracking.getProcessedCertVariant()
            )
            put("pinning_mechanism", certRequestTracking.getPinningMechanism())
            put(
                "network_engine_variant",
                certRequestTracking.getNetworkEngineVariant()
            )
            put("is_engine_build_failed", certRequestTracking.isEngineBuildFailed())
            put(
                "engine_build_failed_reason",
                certRequestTracking.getEngineBuildFailedReason()
            )
            put(
                "reinit_client_mechanism",
                certRequestTracking.getReinitClientMechanism()
            )
            put("response_code", certRequestTracking.getResponseCode())
            put(
                "cert_fetch_mechanism",
                certRequestTracking.getCertFetchMechanism()
            )
            put(
                "re_init_failure_reason",
                certRequestTracking.getReInitFailureReason()
            )
            // Left as whatever value the getter returns, so a null trace simply drops this key.
            put(
                "fallback_handling_exception_stacktrace",
                certRequestTracking.getFallbackHandlingExceptionStacktrace()
            )
            put(
                "fallback_exception_type",
                certRequestTracking.getFallbackExceptionType()
            )
        }
    }

    /**
     * Every event field, position_number included, goes through putIfNotEmpty, so any of them may
     * be missing. Only app_version and app_type are always present, and app_type here is the
     * lowercase "normal". The client info must be an AppJumboInfo.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun triggerEventToJson(
        triggerEventMetrics: TriggerEventMetrics,
        c: JumboClientInfo
    ): JSONObject {
        val result = JSONObject()
        putIfNotEmpty("event_name", triggerEventMetrics.getEventName(), result)
        putIfNotEmpty("trigger_page", triggerEventMetrics.getTriggerPage(), result)
        putIfNotEmpty(
            "trigger_identifier",
            triggerEventMetrics.getTriggerIdentifier(),
            result
        )
        putIfNotEmpty("event_type", triggerEventMetrics.getEventType(), result)
        putIfNotEmpty(
            "position_number",
            triggerEventMetrics.getPositionNumber(),
            result
        )
        putIfNotEmpty("entity_id", triggerEventMetrics.getEntityId(), result)
        putIfNotEmpty("entity_type", triggerEventMetrics.getEntityType(), result)

        //adding client info
        result.put("app_version", (c as AppJumboInfo).clientId)
        result.put("app_type", "normal")
        return result
    }
}
