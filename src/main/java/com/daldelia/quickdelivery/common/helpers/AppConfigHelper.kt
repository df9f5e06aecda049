package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsCode.common.configCall.ConfigResponse
import com.daldelia.quickdelivery.base.config.ConfigRepo

/** The configs fetched for this process, and the repository that serves them. */
object AppConfigHelper {
    var appConfigRepo: Any? = ConfigRepo()

    var primaryConfig: ConfigResponse? = null

    var secondaryConfig: ConfigResponse? = null
}
