package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** Vertical margins, in pixels, that a view applies around a child such as a page indicator (null = keep its own). */
data class MarginConfigData(
    val marginTop: Int? = null,
    val marginBottom: Int? = null,
) : Serializable
