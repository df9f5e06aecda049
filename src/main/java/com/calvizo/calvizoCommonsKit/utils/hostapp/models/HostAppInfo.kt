package com.calvizo.calvizoCommonsKit.utils.hostapp.models

import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType

/** What the host registers about itself at start-up (see HostAppUtils.hostAppConstants). */
data class HostAppInfo(
    val type: HostAppType,
    val flavor: HostAppFlavor,
    val secret: String,
    val appVersion: VersionInfo,
    val rnBundleVersion: VersionInfo?,
    val versionCode: Int
)
