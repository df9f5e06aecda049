package com.zomato.ui.atomiclib.utils.rv.data

/** A list item that is sent a [CompletelyVisiblePayload] when it becomes, or stops being, completely visible. */
interface CompletelyVisibleScrollListener
