package com.calvizo.calvizoCommonsCode.common.configCall

import com.calvizo.calvizoCommonsCode.common.models.LatLon
import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper

/**
 * Fetches the SDK's configs. The primary config, asked for the delivery point, says whether the
 * service runs there; both answers are kept on AppConfigHelper.
 */
object ConfigCall {

    private val configService: ConfigService
        get() = RetrofitServiceWrapper(ConfigService::class.java).service

    suspend fun fetchPrimaryConfig(latLon: LatLon): ConfigResponse =
        configService.fetchPrimaryConfig(latLon.lat, latLon.lon).also {
            AppConfigHelper.primaryConfig = it
            QuickDeliveryLib.isEnabled = it.isEnabled == true
        }

    suspend fun fetchSecondaryConfig(offerZoneLastVisitTs: String): ConfigResponse =
        configService.fetchSecondaryConfig(offerZoneLastVisitTs).also {
            AppConfigHelper.secondaryConfig = it
        }
}
