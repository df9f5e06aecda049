/*
 * Contract for a source of the home screen's observable data and its optional floating-view data.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.LiveData
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData

interface HomeDataProvider {
    fun getHomeData(): LiveData<HomeData?>
    fun getFloatingViewData(): TabFloatingViewData?
}
