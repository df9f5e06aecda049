package com.daldelia.quickdelivery.base.init

/** A failed SDK API call as it is reported to the host: the request's details and the failure, if any. */
data class ApiExceptionData(
    val requestBodyMap: Map<String, Any?>,
    val throwable: Throwable?
)
