package com.zomato.ui.atomiclib.utils.rv.data

/** Payload that changes the span count of a row's grid. */
class UpdateGridSpanCount(val spanCount: Int)
