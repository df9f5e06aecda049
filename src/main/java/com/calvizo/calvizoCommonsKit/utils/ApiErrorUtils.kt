package com.calvizo.calvizoCommonsKit.utils

import okhttp3.Request
import okhttp3.Response

/** Decides which failed calls are reported and what a report carries. */
object ApiErrorUtils {

    /** A client error the user can cause (401, 403, 404, 422) is expected; others are reported. */
    private val expectedCodes = setOf(401, 403, 404, 422)

    fun shouldReport(request: Request, response: Response): Boolean = response.code !in expectedCodes

    /** Method, URL, path and, when there is a response, its code and message. */
    fun getErrorDetails(request: Request, response: Response?): Map<String, Any?>? {
        val details = hashMapOf<String, Any?>(
            "method" to request.method,
            "url" to request.url.toString(),
            "path" to request.url.encodedPath,
        )
        response?.let {
            details["status_code"] = it.code
            details["message"] = it.message
        }
        return details
    }
}
