// Stand-in for the Amazon Pay SDK's error (the SDK is not served): what kind of step failed, and why.
// Called members only.
package com.amazon.apay.hardened.external.model

class APayError(
    @JvmField val type: ErrorType,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause) {
    /** The step that failed. */
    enum class ErrorType { BROWSING_EXPERIENCE }
}
