/*
 * Groups the app's remotely switchable settings so callers read one typed property instead of
 * looking up string keys. Each property is delegated to a `BooleanFlag`, `StringFlag` or
 * `LongFlag` made by the shared `ZomatoFeatureDelegate`, paired with a key and a default. Some
 * defaults are fixed literals, while others are computed once during construction from the
 * constructor's build arguments, the debug-build check or a flag declared earlier. Two getters at
 * the end combine a remote switch with build-type checks, and that result is recomputed on every
 * read.
 */
package com.application.zomato.app

import com.application.zomato.network.NetworkPreferences
import com.library.zomato.ordering.common.CommonLib
import com.zomato.feature.ZomatoFeatureDelegate
import io.perfmark.AppHolder

/**
 * `isVernacEnabled` is not kept as a property; it only feeds the defaults of three flags during
 * construction, whereas `isInternalBuild` and `isStagingBuild` stay readable for the getters
 * below.
 */
class AppFeatureFlags(
    delegate: ZomatoFeatureDelegate,
    val isInternalBuild: Boolean,
    isVernacEnabled: Boolean,
    val isStagingBuild: Boolean
) {

    /**
     * Exposes the same delegate that backs every flag here, so callers can declare further flags
     * against it.
     */
    val featureDelegate: ZomatoFeatureDelegate = delegate
    /**
     * The constructor's `isVernacEnabled` becomes the default here and for the loader-messages
     * flag, so both start out matching the build setting.
     */
    val isVernacStringsEnabled by delegate.BooleanFlag(
        "vernac_strings_enabled_v2",
        isVernacEnabled
    )
    val isDynamicLoaderMessagesEnabled by delegate.BooleanFlag(
        "v2_is_dynamic_loader_msg_enabled",
        isVernacEnabled
    )

    val shouldEnableSizeDrivenImageLoading by delegate.BooleanFlag(
        "should_enable_size_driven_image_loading",
        true
    )

    val shouldLogoutIfUserIsEmpty by delegate.BooleanFlag(
        "should_logout_if_user_is_empty",
        false
    )

    val isDynamicOAuthRenewTokenFlowEnabled by delegate.BooleanFlag(
        "use_dynamic_oauth_token_renew_flow_v2",
        true
    )

    val isParsingTimeLoggingEnabled by delegate.BooleanFlag(
        "is_parsing_time_logging_enabled",
        true
    )

    val dynamicOAuthRenewTokenFlowShouldLogoutUser by delegate.BooleanFlag(
        "use_logout_user_dynamic_oauth_token_renew_flow_v2",
        false
    )

    val shouldRetryFailedRequestsWithFallbackToken by delegate.BooleanFlag(
        "should_retry_failed_requests_with_fallback_token_v2",
        true
    )

    /**
     * The default is one string holding two host names separated by a comma, not a list.
     */
    val dynamicRenewTokenSupportedHosts by delegate.StringFlag(
        "dynamic_renew_token_supported_hosts_v2",
        "api.foodapp.example,apibeta.foodapp.example"
    )

    val shouldDismissProgressDialogAfterLogin by delegate.BooleanFlag(
        "should_dismiss_progress_dialog_after_login",
        false
    )

    val shouldSendOAuthRefreshTokenInAllApiCalls by delegate.BooleanFlag(
        "should_send_oauth_refresh_token_in_all_api_calls_v2",
        true
    )

    val shouldShowSavedOrdersAndBookings by delegate.BooleanFlag(
        "should_show_saved_orders_and_bookings",
        true
    )

    /**
     * The default is `Long.MAX_VALUE`, the largest value a `Long` can hold.
     */
    val showPeriodicNotificationsInactiveUsersInterval by delegate.LongFlag(
        "show_periodic_notifications_inactive_users_interval_v2",
        Long.MAX_VALUE
    )

    val showPeriodicBackgroundNotificationsInterval by delegate.LongFlag(
        "show_periodic_background_notifications_interval",
        1L
    )

    val percentageJankReportingUserbase by delegate.LongFlag(
        "percentage_jank_reporting_userbase",
        0L
    )

    val isAerobarCallsOptimisationV1Enabled by delegate.BooleanFlag(
        "is_aerobar_calls_optimisation_v1_enabled",
        false
    )

    /**
     * The default is the text of an empty JSON object rather than an empty string.
     */
    val inAppUpdatePayload by delegate.StringFlag(
        "dynamic_in_app_update_payload",
        "{}"
    )

    val shouldUseLoginCookieJarV2 by delegate.BooleanFlag(
        "should_use_login_cookie_jar_v2",
        true
    )

    val isDynamicAppUpdateEnabled by delegate.BooleanFlag(
        "is_dynamic_app_update_enabled",
        true
    )

    val flexibleAppUpdateReminderInterval by delegate.LongFlag(
        "flexible_app_update_reminder_interval",
        7L
    )

    val shouldShowNotifPermissionFullScreen by delegate.BooleanFlag(
        "should_show_notification_permission_full_screen_dialog",
        true
    )

    val filterUserOnModuloForNotificationScreen by delegate.LongFlag(
        "user_id_filter_by_modulo_for_notification_permission_screen",
        1L
    )

    val shouldEnableImageRequestOptimizationWithLayoutParams by delegate.BooleanFlag(
        "should_enable_image_request_optimization_with_layout_params",
        false
    )

    val shouldSendLocationMetaDataAsEventHeader by delegate.BooleanFlag(
        "should_send_location_metadata_event_header",
        false
    )

    val notificationPermissionAppOpenCount by delegate.LongFlag(
        "notification_permission_app_open_count",
        2L
    )

    val isAutoSuggestionCatalogFlowEnabled by delegate.BooleanFlag(
        "is_auto_suggestion_catalog_flow_enabled",
        false
    )

    val shouldTriggerWebViewFallbackForSupport by delegate.BooleanFlag(
        "should_trigger_fallback_web_view_for_support",
        true
    )

    val shouldUseGenericFormActivityV2 by delegate.BooleanFlag(
        "should_use_generic_form_activity_v2",
        false
    )

    val shouldUseUserDetailsApi by delegate.BooleanFlag(
        "should_use_user_details_api",
        true
    )

    val shouldRunNavigateToHomeOnUiThread by delegate.BooleanFlag(
        "should_run_navigate_to_home_on_ui_thread",
        false
    )

    val shouldAddDataAndTypeInShareIntent by delegate.BooleanFlag(
        "should_add_data_and_type_in_share_intent",
        false
    )

    val glideDiskCacheStrategy by delegate.LongFlag(
        "glide_disk_cache_strategy_id",
        4L
    )


    val glideDiskCacheSize by delegate.LongFlag(
        "glide_disk_cache_size",
        -1L
    )

    val glideDiskCacheSizeHigh by delegate.LongFlag(
        "glide_disk_cache_size_high",
        250L
    )

    val glideDiskCacheSizeAverage by delegate.LongFlag(
        "glide_disk_cache_size_average",
        150L
    )

    val glideDiskCacheSizeLow by delegate.LongFlag(
        "glide_disk_cache_size_low",
        100L
    )

    val imageSizeLimit by delegate.LongFlag(
        "media_size_limit_image",
        500L
    )

    val videoSizeLimit by delegate.LongFlag(
        "media_size_limit_video",
        15L
    )

    val shouldLogMediaSizeErrors by delegate.BooleanFlag(
        "should_log_media_size_errors",
        false
    )

    val detectArCoreFunctionalityInBg by delegate.BooleanFlag(
        "should_detect_ar_core_functionality_in_bg",
        true
    )

    val shouldDisableDoomsdaySwitch by delegate.BooleanFlag(
        "should_disable_doomsday_switch",
        false
    )

    /**
     * This default reads `shouldLogMediaSizeErrors` through its delegate, which works only because
     * that property is declared, and so initialised, earlier in the class. For example, with that
     * flag false in a release build the default is false, and in a debug build it is true.
     */
    val shouldUseCustomExoDataSource by delegate.BooleanFlag(
        "should_use_custom_exo_datasource",
        shouldLogMediaSizeErrors || CommonLib.isDebugBuild()
    )

    val sendClevertapUserProfileDelayMs by delegate.LongFlag(
        "send_clevertap_user_profile_delay_ms",
        0L
    )

    val percentageEnableCustomExoCacheDataSource by delegate.LongFlag(
        "should_use_custom_exo_cache_datasource",
        0L
    )

    val shouldEnableHorizontalListOverlayOptimisation by delegate.BooleanFlag(
        "should_enable_horizontal_list_overlay_optimisation",
        false
    )

    /**
     * The integer literal 0 is accepted where a `Long` is expected because Kotlin types an integer
     * literal from the parameter it is passed to; the same holds for the 50 and 10000 below.
     */
    val percentageEnableMqttBg2FgLogicalChangesV2 by
        delegate.LongFlag(
            "enable_percentage_mqtt_bg_to_fg_logic_v2",
            0
        )

    /**
     * This default is true when either build argument is true. For example, `isInternalBuild`
     * false and `isVernacEnabled` true gives true, and only both false gives false.
     */
    val isNetworkKitIntegrationInAuthEnabled by delegate.BooleanFlag(
        "should_enable_network_kit_integration_in_auth",
        isInternalBuild || isVernacEnabled
    )

    val jumboNodeSize by delegate.LongFlag(
        "jumbo_node_size_for_sync",
        50
    )

    val shouldDisableJumboLogs by delegate.BooleanFlag(
        "should_disable_jumbo_logs",
        false
    )

    /**
     * Uses the same key and default as `shouldRunNavigateToHomeOnUiThread` above, with the name
     * differing only in the case of "UI".
     */
    val shouldRunNavigateToHomeOnUIThread by delegate.BooleanFlag(
        "should_run_navigate_to_home_on_ui_thread",
        false
    )

    /**
     * With the default of 10000 milliseconds, the timeout is ten seconds.
     */
    val photoCakePollingTimeoutMs by delegate.LongFlag(
        "photo_cake_polling_timeout_ms",
        10000
    )

    /**
     * The key reads as a state ("is ... disabled") while the property reads as an instruction, and
     * the default of true means the flow starts out disabled.
     */
    val shouldDisableGenericListingURLFlow by delegate.BooleanFlag(
        "is_generic_listing_url_flow_disabled",
        true
    )

    val shouldDisablePathFlowForCollectionsV2 by delegate.BooleanFlag(
        "should_disable_path_flow_for_collection_v2",
        true
    )

    val useImageLoaderForPhotoCakePreview by delegate.BooleanFlag(
        "use_image_loader_for_photo_cake_preview",
        true
    )

    val shouldShowPriceOnAerobar by delegate.BooleanFlag(
        "should_show_price_on_aerobar",
        false
    )

    val shouldEnableDynamicAppIcon by delegate.BooleanFlag(
        "should_enable_dynamic_app_icon",
        false,
    )

    val shouldEnableDynamicAppAltMode by delegate.BooleanFlag(
        "should_enable_dynamic_app_icon_alt_mode",
        false,
    )

    val shouldFlattenMenuGroupsDuringFetching by delegate.BooleanFlag(
        "should_flatten_menu_groups",
        true
    )

    val shouldOpenDirectDeeplinkHomeResCardClick by delegate.BooleanFlag(
        "should_open_direct_deeplink_home_res_card_click",
        true
    )

    val shouldUseMapStylesV2 by delegate.BooleanFlag(
        "crystal_map_style_v2_enabled",
        false
    )

    val shouldClearTabbedHomeQueryParams by delegate.BooleanFlag(
        "should_clear_tabbed_home_query_params",
        false
    )

    val shouldPrefetchMenu by delegate.BooleanFlag(
        "should_prefetch_menu",
        true
    )

    val shouldPrefetchMenuV2 by delegate.BooleanFlag(
        "should_prefetch_menu_v2",
        true)

    val isO2MenuAnchorEnabled by delegate.BooleanFlag(
        "is_o2_menu_anchor_enabled",
        true
    )

    // The network preferences are fetched (and must be present) before the default is decided
    val shouldUseParsingLogicV2 by delegate.BooleanFlag(
        "should_use_parsing_logic_v2",
        (AppHolder.requireNetworkPreferences() as NetworkPreferences).let { CommonLib.isDebugBuild() }
    )

    /**
     * Off by default, so only a remote value can turn this on.
     */
    val shouldUsePolylineFlickeringOptimisationLogic by delegate.BooleanFlag(
        "should_use_polyline_flickering_optimisation_logic",
        false
    )

    /**
     * This getter is re-evaluated on each read, so a later change in the remote flag shows up at
     * once. A true result needs only one of the four conditions. For example, a non-internal,
     * non-staging release build with the flag false gives false, and the same build with the flag
     * true gives true.
     */
    val isDynamicAppIconEnabled: Boolean
        get() = shouldEnableDynamicAppIcon || isInternalBuild || isStagingBuild || CommonLib.isDebugBuild()

    /**
     * This getter follows the same rule as `isDynamicAppIconEnabled`, but it reads the alt-mode
     * flag, so the two results can differ in release builds.
     */
    val isDynamicAppAltModeEnabled: Boolean
        get() = shouldEnableDynamicAppAltMode || isInternalBuild || isStagingBuild || CommonLib.isDebugBuild()

    /**
     * Declared with no body, so it adds no members in this class.
     */
    companion object

    /**
     * Reads the same key with the same default as `shouldSendLocationMetaDataAsEventHeader`, and
     * the two property names differ only in the case of "Data". This property is declared after
     * the companion object, which Kotlin allows inside a class body.
     */
    val shouldSendLocationMetadataEventHeader by delegate.BooleanFlag(
        "should_send_location_metadata_event_header",
        false
    )

    /** Whether the app's own language (vernac) strings are on. */
    fun isEnabled(): Boolean = isVernacStringsEnabled
}
