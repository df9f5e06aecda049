package com.zomato.commons.network

/** Marks a Retrofit call whose timing and outcome are tracked. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackedApi
