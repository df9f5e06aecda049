package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.base.tracking.PageTrackingMeta

/** Base of the SDK's view models: publishes the page's tracking meta once the page is loaded. */
abstract class BaseViewModel : ViewModel() {
    val pageTrackingMetaLd = MutableLiveData<PageTrackingMeta?>()
}
