package com.zomato.commons.network

/** Marks a service call that belongs to placing an order (read from the request's invocation). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OrderRequest
