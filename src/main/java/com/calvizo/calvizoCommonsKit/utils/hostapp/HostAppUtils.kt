package com.calvizo.calvizoCommonsKit.utils.hostapp

import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppInfo

/**
 * The host app's identity, registered once by the host when it initialises the SDK.
 */
object HostAppUtils {

    @JvmStatic
    var hostAppConstants: HostAppInfo? = null

    val hostAppConfig: HostAppInfo?
        get() = hostAppConstants

    @JvmStatic
    fun getHostAppType(): HostAppType? = hostAppConstants?.type

    @JvmStatic
    fun currentHostAppType(): HostAppType? = getHostAppType()

    /** Network logging and other debug aids are on only for the DEV flavor. */
    @JvmStatic
    fun isDebuggable(): Boolean = hostAppConstants?.flavor == HostAppFlavor.DEV
}
