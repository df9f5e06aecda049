/*
 * Declares what a home fragment host must provide: deeplink handling and a support check, tab
 * state and the selected tab, aero bar live data, and a home state refresh.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.tabbed.data.TabEnum

interface HomeFragmentContract {

    fun handleDeeplink(deeplink: String?, referrer: String)

    fun isDeeplinkSupported(deeplink: String): Boolean

    fun isTabsEnabled(): Boolean

    fun getSelectedTab(): TabEnum?

    fun getAeroBarLiveData(): MutableLiveData<AeroBarData>

    fun refreshHomeState()
}
