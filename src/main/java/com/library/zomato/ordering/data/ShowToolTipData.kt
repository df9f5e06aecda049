package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip the menu shows over one of its views, for a few seconds. */
data class ShowToolTipData(
    val title: TextData? = null,
    val durationMillis: Long = 3000
) : Serializable
