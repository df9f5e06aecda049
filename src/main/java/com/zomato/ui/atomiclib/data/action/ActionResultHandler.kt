package com.zomato.ui.atomiclib.data.action

/** The name some callers give [ActionItemListener]. */
typealias ActionResultHandler = ActionItemListener
