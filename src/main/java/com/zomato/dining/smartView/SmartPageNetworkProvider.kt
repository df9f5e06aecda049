package com.zomato.dining.smartView

import com.zomato.commons.network.retrofit.RetrofitHelper

/** Gives the smart menu's fetcher, on the app's "Zomato" client. */
object SmartPageNetworkProvider {
    @JvmStatic
    fun getFetcher(): SmartPageFetcher = RetrofitHelper.createService(SmartPageFetcher::class.java, "Zomato")
}
