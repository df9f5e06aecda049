package com.calvizo.calvizoCommonsKit.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The SDK's pool for start-up and other work off the main thread. */
object ExecutorProvider {
    val backgroundExecutor: ExecutorService? by lazy { Executors.newCachedThreadPool() }
}
