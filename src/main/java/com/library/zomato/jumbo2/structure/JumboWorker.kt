package com.library.zomato.jumbo2.structure

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A single named background thread: tasks run one at a time in the order they were submitted.
 */
class JumboWorker(name: String) : ThreadPoolExecutor(
    1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
    { runnable -> Thread(runnable, name).apply { isDaemon = true } }
)
