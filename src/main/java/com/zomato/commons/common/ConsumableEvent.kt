package com.zomato.commons.common

/** A LiveData event payload that observers act on once. */
class ConsumableEvent<out T>(content: T) : CommonEventData<T>(content)
