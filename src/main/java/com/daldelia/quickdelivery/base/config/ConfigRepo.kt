package com.daldelia.quickdelivery.base.config

import com.calvizo.calvizoCommonsCode.common.configCall.ConfigCall
import com.calvizo.calvizoCommonsCode.common.models.LatLon
import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper

/** Serves the primary config, fetching it for the current delivery point when none is held yet. */
class ConfigRepo {
    suspend fun fetchConfig(): Any =
        AppConfigHelper.primaryConfig ?: AddressUtils.getLatLong().let {
            ConfigCall.fetchPrimaryConfig(LatLon(it.latitude.toString(), it.longitude.toString()))
        }
}
