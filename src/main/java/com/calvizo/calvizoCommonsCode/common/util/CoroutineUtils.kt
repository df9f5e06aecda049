package com.calvizo.calvizoCommonsCode.common.util

import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/**
 * Background work of the SDK runs on the IO pool; a failure is reported to the host's error log
 * instead of crashing the process.
 */
fun commonCoroutineContext(): CoroutineContext =
    Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        AnalyticsErrorHandlerHolder.quickDelivery?.logException(throwable)
    }
