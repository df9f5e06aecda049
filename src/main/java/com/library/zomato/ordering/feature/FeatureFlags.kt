/*
 * Exposes feature switches for ordering code. Each property is a delegated read from the given
 * ZomatoFeatureDelegate, keyed by a string constant in the companion object and given a typed
 * default argument. Only a few values are public: o2MenuAnchorAnimationDuration directly, the
 * lazy-load flag through isLazyLoadViewpagerEnabled, and the compose snippet flag through
 * isComposeSnippetsEnabled. isComposeSnippetsEnabled also combines that flag with the constructor
 * switches and the debug-build check.
 */
package com.library.zomato.ordering.feature

import com.library.zomato.ordering.common.CommonLib
import com.zomato.feature.ZomatoFeatureDelegate

/**
 * arSupported, forceArEnabled and debugMode are fixed at construction, not read from the delegate.
 * Within this class, only isComposeSnippetsEnabled consults them.
 */
class FeatureFlags(
    delegate: ZomatoFeatureDelegate,
    val arSupported: Boolean,
    val forceArEnabled: Boolean,
    val debugMode: Boolean,
) {

    /**
     * Because these use Kotlin property delegation, every access calls the delegate object's
     * getValue. Whether a value is cached or re-read is decided inside ZomatoFeatureDelegate, not
     * here.
     */
    private val aRDiskCacheSize by delegate.LongFeature(AR_DISK_CACHE_SIZE, 20L)
    private val shouldClearFilamentCache by delegate.BooleanFeature(SHOULD_CLEAR_FILAMENT_CACHE, true)
    private val aRMemoryCacheSize by delegate.LongFeature(AR_MEMORY_CACHE_SIZE, 10L)
    private val isImageSizeBucketingEnabled by delegate.BooleanFeature(IS_IMAGE_SIZE_BUCKETING_ENABLED, false)
    private val getPercentageUserForBasePixelDensityForImageRequest by delegate.LongFeature(
        PERCENTAGE_ENABLE_BASE_PIXEL_DENSITY_FOR_IMAGE_REQUEST,
        0
    )
    private val basePixelDensityForImageRequest by delegate.StringFeature(
        BASE_PIXEL_DENSITY_FOR_IMAGE_REQUEST,
        "1.5"
    )
    private val shouldRunARCheck by delegate.BooleanFeature(AR_SHOULD_RUN_CHECK, true)
    private val shouldEnable3D by delegate.BooleanFeature(SHOULD_ENABLE_3D, false)
    private val shouldSendDeviceDetailsInHeader by delegate.BooleanFeature(
        AR_SHOULD_SEND_DEVICE_DETAILS_IN_HEADER,
        true
    )
    private val isAddAddressV3CartFixEnabled by delegate.BooleanFeature(
        IS_ADD_ADDRESS_V3_CART_FIX_ENABLED,
        false
    )

    private val isLazyLoadViewpagerOptimisationEnabled by delegate.BooleanFeature(
        IS_LAZY_LOAD_VIEWPAGER_OPTIMISATION_V2_ENABLED,
        false
    )

    private val shouldCallCreateCartInBackground by delegate.BooleanFeature(SHOULD_CALL_CREATE_CART_IN_BACKGROUND, true)
    private val shouldEnableDynamicItemAnimation by delegate.BooleanFeature(SHOULD_ENABLE_DYNAMIC_ITEM_ANIMATOR, false)
    private val shouldSaveCartProfileSwitcherDataToMap by delegate.BooleanFeature(SHOULD_SAVE_CART_PROFILE_SWITCHER_DATA_TO_MAP, true)
    private val shouldDisableNewBxGyLogic by delegate.BooleanFeature(SHOULD_DISABLE_NEW_BX_GY_LOGIC, false)
    private val shouldEnableMenuParsingRetryLogic by delegate.BooleanFeature(SHOULD_ENABLE_MENU_PARSING_RETRY_LOGIC, true)
    /**
     * This is the one delegated value exposed directly: callers get the Long, default 350, with no
     * range check applied here.
     */
    val o2MenuAnchorAnimationDuration by delegate.LongFeature(O2_MENU_ANCHOR_ANIMATION_DURATION, 350)
    /**
     * Private backing flag that callers never see on its own, only through
     * isComposeSnippetsEnabled.
     */
    private val _shouldUseComposeSnippetsOnHome by delegate.BooleanFeature(SHOULD_USE_COMPOSE_SNIPPETS_ON_HOME,false)
    /**
     * Any single term turns this on. With the remote flag false and debugMode true the result is
     * true. arSupported counts only together with CommonLib.isDebugBuild().
     */
    fun isComposeSnippetsEnabled(): Boolean =
        _shouldUseComposeSnippetsOnHome || forceArEnabled || debugMode || (arSupported && CommonLib.isDebugBuild())
    /**
     * Passes the delegated flag straight through, default false, with none of the constructor
     * switches able to override it.
     */
    fun isLazyLoadViewpagerEnabled(): Boolean {
        return isLazyLoadViewpagerOptimisationEnabled
    }

    /**
     * Changing a string here points its property at a different feature key, while the property
     * name and default stay the same.
     */
    companion object {
        private const val AR_DISK_CACHE_SIZE = "ar_disk_cache_size"
        private const val SHOULD_CLEAR_FILAMENT_CACHE = "should_clear_filament_cache"
        private const val AR_MEMORY_CACHE_SIZE = "ar_memory_cache_size"
        private const val IS_IMAGE_SIZE_BUCKETING_ENABLED = "is_image_size_bucketing_enabled"
        private const val PERCENTAGE_ENABLE_BASE_PIXEL_DENSITY_FOR_IMAGE_REQUEST =
            "percentage_enable_base_pixel_density_for_image_request"
        private const val BASE_PIXEL_DENSITY_FOR_IMAGE_REQUEST = "base_pixel_density_for_image_request"
        private const val AR_SHOULD_RUN_CHECK = "ar_should_run_check"
        private const val SHOULD_ENABLE_3D = "should_enable_3D"
        private const val AR_SHOULD_SEND_DEVICE_DETAILS_IN_HEADER = "ar_should_send_device_details_in_header"
        private const val IS_ADD_ADDRESS_V3_CART_FIX_ENABLED = "is_add_address_v3_cart_fix_enabled"
        private const val IS_LAZY_LOAD_VIEWPAGER_OPTIMISATION_V2_ENABLED =
            "is_lazy_load_viewpager_optimisation_v2_enabled"
        private const val SHOULD_CALL_CREATE_CART_IN_BACKGROUND = "should_call_create_cart_in_background"
        private const val SHOULD_ENABLE_DYNAMIC_ITEM_ANIMATOR = "should_enable_dynamic_item_animator"
        private const val SHOULD_SAVE_CART_PROFILE_SWITCHER_DATA_TO_MAP =
            "should_save_cart_profile_switcher_data_to_map"
        private const val SHOULD_DISABLE_NEW_BX_GY_LOGIC = "should_disable_new_bx_gy_logic"
        private const val SHOULD_ENABLE_MENU_PARSING_RETRY_LOGIC = "should_enable_menu_parsing_retry_logic"
        private const val O2_MENU_ANCHOR_ANIMATION_DURATION = "o2_menu_anchor_animation_duration"
        /**
         * The key string ends in _v3, which the constant name lacks. Search by the string, not the
         * name, when matching it elsewhere.
         */
        private const val SHOULD_USE_COMPOSE_SNIPPETS_ON_HOME = "should_use_compose_snippets_on_home_v3"
    }
}
