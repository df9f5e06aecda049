package com.zomato.ui.atomiclib.utils.rv.helper

/** An item that says how many of its kind share one row of a grid. */
interface SpanLayoutConfigProvider {
    val spanLayoutConfig: SpanLayoutConfig?
}
