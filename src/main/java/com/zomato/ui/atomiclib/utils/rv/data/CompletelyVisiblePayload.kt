package com.zomato.ui.atomiclib.utils.rv.data

/** Payload telling a row whether it is now completely visible. */
class CompletelyVisiblePayload(val visible: Boolean)
