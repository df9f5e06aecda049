package com.zomato.android.zcommons.init

/** Holds the host app's callbacks that the commons kit calls; the app sets them at start. */
object CommonsInit {
    lateinit var communicator: ZCommonsCallbacks

    @JvmStatic
    fun isCommunicatorInitialized(): Boolean = ::communicator.isInitialized
}
