package com.application.zomato.main

import com.library.zomato.ordering.order.accounts.network.AppConfigResponse
import com.zomato.commons.network.NetworkCallback

/**
 * Told the outcome of an app config fetch.
 */
interface AppConfigFetchCallback : NetworkCallback<AppConfigResponse>
