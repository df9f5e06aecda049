package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData

/** Told the outcome of a home feed fetch. */
interface HomeResponseCallback {
    fun onSuccess(homeData: HomeData)
    fun onFailure(throwable: Throwable?)
}
