package com.zomato.notifications

import com.zomato.notifications.init.NotificationInitConfig
import com.zomato.notifications.init.NotificationKitTracker

/**
 * The notification kit's process-wide state, filled once at the app's start by init.
 */
object NotificationKit {

    @get:JvmName("tracker")
    var tracker: NotificationKitTracker? = null
        private set

    var config: NotificationInitConfig? = null
        private set

    @JvmStatic
    fun init(initConfig: NotificationInitConfig) {
        config = initConfig
        tracker = initConfig.tracker
        initConfig.channels.registerChannels()
    }

    @JvmStatic
    fun getTracker(): NotificationKitTracker? = tracker

    /** The Gson parser key the app's payloads are read with. */
    @JvmStatic
    fun getParserKey(): String? = config?.appName
}
