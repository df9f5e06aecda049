/*
 * Chooses which launcher icon component the app shows. saveIcon stores a preferred icon name under
 * current_app_icon_type, and getSavedIcon reads it back. updateLauncherIcon applies it by enabling
 * that icon's component and disabling every other AppIcon entry. The switch is skipped when the
 * target already reports enabled, or when the front activity is a cart screen or has a payment in
 * progress. Every request, applied or not, is sent as an APP_ICON_CHANGE_REQUESTED debug event.
 */
package com.application.zomato.appicon

import android.content.pm.PackageManager
import com.application.zomato.R
import com.application.zomato.app.ActivityTracker
import com.application.zomato.app.ZomatoApp
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.ordering.events.AppDebugEventsEventName
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.AppLogger
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import payments.zomato.paymentkit.basePaymentHelper.PaymentFlowHelper

object AppIconManager {

    /**
     * The stored text is uppercased and must name an AppIcon constant, so "veg" yields VEG. A name
     * with no match makes valueOf throw, and that is logged and answered with DEFAULT.
     */
    fun getSavedIcon(): AppIcon {
        return try {
            val icon = AppIcon.valueOf(
                BasePreferencesManager.getString("current_app_icon_type", AppIcon.DEFAULT.key)!!.uppercase()
            )
            icon
        } catch (e: Throwable) {
            AppLogger.logException(e)
            AppIcon.DEFAULT
        }
    }

    fun getLauncherIconRes(icon: AppIcon): Int {
        return when (icon) {
            AppIcon.VEG -> R.mipmap.ic_launcher_veg
            AppIcon.GOLD -> R.mipmap.ic_launcher_gold
            AppIcon.DEFAULT -> R.mipmap.ic_launcher
        }
    }

    /**
     * A null value returns DEFAULT without logging, while an unknown name is logged and also gives
     * DEFAULT.
     */
    fun parseIcon(value: String?): AppIcon {
        return if (value == null) {
            AppIcon.DEFAULT
        } else {
            try {
                AppIcon.valueOf(value.uppercase())
            } catch (e: Throwable) {
                AppLogger.logException(e)
                AppIcon.DEFAULT
            }
        }
    }

    /**
     * Stores the key of the parsed icon rather than the raw text, so an unrecognised name is saved
     * as DEFAULT's key.
     */
    fun saveIcon(icon: String) {
        BasePreferencesManager.putString(
            "current_app_icon_type",
            parseIcon(icon).key
        )
    }

    fun updateLauncherIcon(isNewOrder: Boolean) {
        // Only a new order selects the saved icon; any other call reverts to DEFAULT.
        val newIconType = if (isNewOrder) {
            getSavedIcon()
        } else {
            AppIcon.DEFAULT
        }

        val context = ZomatoApp.instance.applicationContext

        val iconAlreadySet = newIconType.isEnabled(context)
        if (iconAlreadySet) {
            trackIconChange(newIconType, false)
            return
        }

        // The icon is not switched while the cart or a payment screen is in front
        val activity = AtomicViewUtils.getValidatedActivityOrNull(ActivityTracker.getCurrentActivity())
        // isAssignableFrom also matches subclasses of the listed cart classes.
        if (activity != null && cartActivityClasses.any { it.isAssignableFrom(activity.javaClass) }) {
            trackIconChange(newIconType, false)
            return
        }

        if (activity != null && PaymentFlowHelper.isPaymentInProgress(activity)) {
            trackIconChange(newIconType, false)
            return
        }

        // The event is sent with true before the component calls run, so it records the attempt
        // even if the calls below fail.
        trackIconChange(newIconType, true)
        context.packageManager.let { packageManager ->
            AppIcon.entries.forEach { icon ->
                try {
                    // Each entry has its own try, so one failing component does not stop the
                    // others. DONT_KILL_APP keeps the running process alive through the change.
                    packageManager.setComponentEnabledSetting(
                        icon.componentName,
                        if (icon == newIconType)
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        else
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP,
                    )
                } catch (t: Throwable) {
                    AppLogger.logException(t)
                }
            }
        }
    }

    private val cartActivityClasses = listOf(ResMenuCartActivity::class.java)

    fun hasNotOptedIconChange(): Boolean {
        // Returns false when the flag was never written.
        return BasePreferencesManager.getBoolean("has_not_opted_icon_change", false)
    }

    private fun trackIconChange(icon: AppIcon, iconChanged: Boolean) {
        val builder = AppDebugEventsTracking.builder()
        builder.setEventName(AppDebugEventsEventName.APP_ICON_CHANGE_REQUESTED)
        builder.extraParams = mapOf(Pair("icon", icon.key), Pair("was_icon_changed", iconChanged.toString()))
        builder.build()
    }
}
