package com.zomato.commons.network

/** Marks a Retrofit call whose response is logged; the body too when [shouldLogResponseBody] is set. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseLogging(val shouldLogResponseBody: Boolean = false)
