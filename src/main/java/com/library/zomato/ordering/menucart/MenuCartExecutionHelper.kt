package com.library.zomato.ordering.menucart

import java.util.concurrent.ThreadPoolExecutor

/** The process-wide background pool of the menu and cart screen, made by the screen and shut down with it. */
class MenuCartExecutionHelper private constructor() {

    var executor: ThreadPoolExecutor? = null

    companion object {
        const val POOL_SIZE = 4
        const val QUEUE_SIZE = 64

        private val instance = MenuCartExecutionHelper()

        @JvmStatic
        fun getInstance(): MenuCartExecutionHelper = instance
    }
}
