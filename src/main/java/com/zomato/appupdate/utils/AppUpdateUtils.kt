/*
 * Helpers for in-app update decisions. They resolve the communicator through a Hilt entry point,
 * keep the last flexible popup time in preferences, and choose an update type by comparing the
 * running version code with the version strings in the config. isFlexiblePopupDue reads the time
 * written by saveFlexiblePopupShownTime, and clearFlexiblePopupShownTime removes it. getUpdateType
 * converts the config strings with parseVersionCode, so both sides of each comparison use the same
 * numeric scheme.
 */
package com.zomato.appupdate.utils

import android.content.Context

import com.zomato.appupdate.di.AppUpdateEntryPoint
import com.zomato.appupdate.helpers.AppUpdateCommunicator
import com.zomato.appupdate.network.data.InAppUpdateType
import com.zomato.appupdate.network.data.PlatformAppUpdateConfig
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonsHelper

import java.util.concurrent.TimeUnit

internal fun Context.getAppUpdateHelper(): AppUpdateCommunicator {
    val entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(this, AppUpdateEntryPoint::class.java)
    return entryPoint.getAppUpdateCommunicator()
}

internal fun saveFlexiblePopupShownTime() {
    BasePreferencesManager.putLong(System.currentTimeMillis(), "FLEXIBLE_POPUP_SHOWN_TIME")
}

internal fun isFlexiblePopupDue(reminderIntervalDays: Long): Boolean {
    // With no stored time, the default of 0 makes the elapsed time huge, so the popup counts as
    // due. Example: an interval of 7 makes it due once 604,800,000 ms have passed.
    val maxTimeInMillis = BasePreferencesManager.getLong("FLEXIBLE_POPUP_SHOWN_TIME", 0L)
    return (System.currentTimeMillis() - maxTimeInMillis) >= TimeUnit.DAYS.toMillis(reminderIntervalDays)
}

internal fun clearFlexiblePopupShownTime() {
    BasePreferencesManager.remove("FLEXIBLE_POPUP_SHOWN_TIME")
}

internal fun getUpdateType(
    platformAppUpdateConfig: PlatformAppUpdateConfig,
    currentVersionCode: Int
): InAppUpdateType? {
    // The checks run in a fixed order and the first match wins: the immediate list, the immediate
    // stableVersion, the flexible list, then the flexible stableVersion. Strings that fail to
    // parse are dropped by mapNotNull.
    val immediateApplicableVer =
        platformAppUpdateConfig.immediateUpdateConfig?.applicableVersions.takeUnless { CommonsHelper.isEmpty(it) }
    immediateApplicableVer?.let { applicableVersions ->
        val applicableVerCodes = applicableVersions.mapNotNull { it.parseVersionCode() }
        if (applicableVerCodes.contains(currentVersionCode)) return InAppUpdateType.IMMEDIATE
    }
    val stableImmediateVersion =
        platformAppUpdateConfig.immediateUpdateConfig?.stableVersion?.let { it.parseVersionCode() }
    // Only versions strictly below stableVersion get this type; equal or higher versions fall
    // through.
    if (stableImmediateVersion != null && currentVersionCode < stableImmediateVersion) return InAppUpdateType.IMMEDIATE

    val flexibleApplicableVer =
        platformAppUpdateConfig.flexibleUpdateConfig?.applicableVersions.takeUnless { CommonsHelper.isEmpty(it) }
    flexibleApplicableVer?.let { applicableVersions ->
        val applicableVerCodes = applicableVersions.mapNotNull { it.parseVersionCode() }
        if (applicableVerCodes.contains(currentVersionCode)) return InAppUpdateType.FLEXIBLE
    }
    val stableFlexibleVersion =
        platformAppUpdateConfig.flexibleUpdateConfig?.stableVersion?.let { it.parseVersionCode() }
    return if (stableFlexibleVersion != null && currentVersionCode < stableFlexibleVersion) InAppUpdateType.FLEXIBLE else null
}

// Maps "major.minor.patch[.phase]" onto the app's numeric version code scheme
internal fun String.parseVersionCode(): Int? {
    val parts = split(".")

    val major = parts.getOrNull(0)?.toIntOrNull() ?: return null
    val minor = parts.getOrNull(1)?.toIntOrNull() ?: return null
    val patch = parts.getOrNull(2)?.toIntOrNull() ?: return null
    val phase = parts.getOrNull(3)?.toIntOrNull() ?: 0

    return (1_710_000_000) + (major * 1000) + (minor * 100) + (patch * 10) + phase
}
