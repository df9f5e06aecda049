package com.zomato.commons.common

/** A payload carried by a LiveData event. */
open class CommonEventData<out T>(private val content: T) {

    fun getContent(): T = content
}
