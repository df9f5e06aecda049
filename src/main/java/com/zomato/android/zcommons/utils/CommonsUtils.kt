package com.zomato.android.zcommons.utils

/** The chat SDK's name for the host's commons helpers ([ZUtils]). */
typealias CommonsUtils = ZUtils
