package com.zomato.appupdate.network.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * The update config, as the backend answers it and as the remote-config payload holds it.
 */
data class InAppUpdateResponseData(
    @SerializedName("app_update_config")
    val appUpdateConfig: AppUpdateConfig? = null,
) : Serializable

data class AppUpdateConfig(
    @SerializedName("android")
    val androidAppConfig: PlatformAppUpdateConfig? = null,
) : Serializable

data class PlatformAppUpdateConfig(
    @SerializedName("flexible_update")
    val flexibleUpdateConfig: UpdateTypeConfig? = null,
    @SerializedName("immediate_update")
    val immediateUpdateConfig: UpdateTypeConfig? = null,
) : Serializable

/**
 * Versions are "major.minor.patch[.phase]" strings; the update applies to the listed versions and
 * to every version older than the stable one.
 */
data class UpdateTypeConfig(
    @SerializedName("applicable_versions")
    val applicableVersions: List<String>? = null,
    @SerializedName("stable_version")
    val stableVersion: String? = null,
    @SerializedName("reminder_interval_days")
    val reminderIntervalDays: Long? = null,
    @SerializedName("dialog_data")
    val dialogData: AlertData? = null,
) : Serializable
