package com.zomato.commons.network

/**
 * The state of a load: [Status.LOADING] while it runs, then [Status.SUCCESS] with its data or
 * [Status.ERROR] with an optional message, error code and partial data.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String? = null,
    val errorCode: Int? = null
) {

    val errorMessage: String?
        get() = message

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        /** Loading without data. */
        @JvmField
        val EMPTY: Nothing? = null

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        @JvmStatic
        fun <T> error(message: String?): Resource<T> = Resource(Status.ERROR, null, message)

        @JvmStatic
        @JvmOverloads
        fun <T> error(data: T? = null, message: String? = null, errorCode: Int? = null): Resource<T> =
            Resource(Status.ERROR, data, message, errorCode)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)
    }
}
