package com.zomato.android.zcommons.baseClasses

/** The kind of UI element a lifecycle log line is about. */
enum class UI_TYPE {
    ACTIVITY,
    FRAGMENT
}
