package com.library.zomato.ordering.utils

/** App event: a cart came to the foreground. */
object CartForegroundEvent
