package com.zomato.android.zcommons.utils

/** The host app's helpers that the commons kit reaches through its callbacks. */
interface ZUtils
