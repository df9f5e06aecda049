package com.zomato.commons.network

/**
 * Marks a Retrofit method as one of the app's own backend calls.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiMarker
