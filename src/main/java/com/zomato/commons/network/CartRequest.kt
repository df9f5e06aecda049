package com.zomato.commons.network

/** Marks a service call that computes or builds the cart (read from the request's invocation). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CartRequest
