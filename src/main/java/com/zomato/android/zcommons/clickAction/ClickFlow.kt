package com.zomato.android.zcommons.clickAction

/** The name some handlers give [FLOW_TYPE]. */
typealias ClickFlow = FLOW_TYPE
