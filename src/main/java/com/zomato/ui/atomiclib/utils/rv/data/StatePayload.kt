package com.zomato.ui.atomiclib.utils.rv.data

/** A list payload that sets the pressed/active state of one row ([isActive]) without rebinding it. */
data class StatePayload(val isActive: Boolean)
