package com.library.zomato.ordering.appconfig

import com.application.zomato.main.AppConfigFetchCallback

/**
 * Fetches the app config from the backend and hands it to the callback.
 */
interface AppConfigProvider {
    fun fetchAppConfig(callback: AppConfigFetchCallback)
}
