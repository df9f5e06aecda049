package com.calvizo.calvizoCommonsKit.utils.apprefresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger

/** Tells the SDK's screens that their data is stale (e.g. the address changed); they observe [refreshEvents]. */
object AppRefreshHelper {
    private val refreshEventsLd = MutableLiveData<Pair<AppRefreshTrigger, Any?>>()

    val refreshEvents: LiveData<Pair<AppRefreshTrigger, Any?>> get() = refreshEventsLd

    fun refresh(trigger: AppRefreshTrigger, data: Any?) {
        refreshEventsLd.postValue(trigger to data)
    }
}
