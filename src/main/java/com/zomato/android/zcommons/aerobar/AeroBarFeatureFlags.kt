package com.zomato.android.zcommons.aerobar

import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The aerobar's feature switches, read from the stored app settings: one aerobar per saved cart
 * (multi-cart), the second aerobar design, and the aerobar flag itself. [refresh] re-reads them
 * after the settings change.
 */
object AeroBarFeatureFlags {

    private const val KEY_MULTI_CART = "is_multi_cart_aerobar_enabled"
    private const val KEY_AEROBAR_TYPE_2 = "is_aerobar_type_2_enabled"
    private const val KEY_AEROBAR_FLAG = "is_aerobar_flag_enabled"

    @JvmField
    var isMultiCartAeroBarEnabled: Boolean = false

    private var aeroBarType2: Boolean = false
    private var flagEnabled: Boolean = false
    private var loaded = false

    @JvmStatic
    fun refresh() {
        isMultiCartAeroBarEnabled = BasePreferencesManager.getBoolean(KEY_MULTI_CART, false)
        aeroBarType2 = BasePreferencesManager.getBoolean(KEY_AEROBAR_TYPE_2, false)
        flagEnabled = BasePreferencesManager.getBoolean(KEY_AEROBAR_FLAG, false)
        loaded = true
    }

    private fun ensureLoaded() {
        if (!loaded) refresh()
    }

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean {
        ensureLoaded()
        return isMultiCartAeroBarEnabled
    }

    @JvmStatic
    fun isAeroBarType2(): Boolean {
        ensureLoaded()
        return aeroBarType2
    }

    @JvmStatic
    fun isFlagEnabled(): Boolean {
        ensureLoaded()
        return flagEnabled
    }
}
