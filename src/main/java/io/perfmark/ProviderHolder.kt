package io.perfmark

/** Holds the app's logging provider for library code: events and caught exceptions go to it. */
object ProviderHolder {

    interface Provider {
        fun logEvent(name: String, vars: List<String>)
        fun logException(e: Throwable)
    }

    @JvmStatic
    var provider: Provider? = null
}
