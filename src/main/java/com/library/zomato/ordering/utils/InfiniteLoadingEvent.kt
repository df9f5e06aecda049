package com.library.zomato.ordering.utils

/** App event: a screen waits on a result that arrived before it could take it (data: true). */
object InfiniteLoadingEvent
