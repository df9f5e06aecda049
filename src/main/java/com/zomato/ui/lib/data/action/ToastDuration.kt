package com.zomato.ui.lib.data.action

/** How long a [ToastActionData] toast stays. */
enum class ToastDuration {
    SHORT,
    LONG,
}
