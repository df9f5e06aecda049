package com.application.zomato.app

import com.library.zomato.jumbo2.JumboAppInfoProvider
import com.zomato.commons.helpers.BasePreferencesManager

class AppJumboInfo : JumboAppInfoProvider {
    companion object {
        @JvmField
        val instance = AppJumboInfo()
    }

    /**
     * Always the same fixed client id.
     */
    override fun getClientId(): String {
        return 838.toString()
    }

    override fun getAppId(): String {
        // Returns the given default when no "app_id" preference is stored.
        return BasePreferencesManager.getString("app_id", "") ?: ""
    }

    /**
     * The install's id, sent as device_id in every event header: the stored "app_id", the same
     * value as getAppId().
     */
    val deviceId: String
        get() = getAppId()
}
