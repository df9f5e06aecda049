package com.library.zomato.ordering.menucart.repo

/**
 * The state of a cart call: [Status.LOADING] while it runs, then [Status.SUCCESS] with its data or
 * [Status.ERROR] with the server's message (or the failure) and any partial data.
 */
data class NetworkResource<out T>(
    val status: Status,
    val data: T?,
    val message: Any? = null,
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): NetworkResource<T> = NetworkResource(Status.SUCCESS, data)
    }
}
