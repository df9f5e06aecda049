package com.zomato.ui.lib.data.interfaces

import java.io.Serializable

/** How a snippet draws as a card: the inner padding and the corner radius, in pixels. */
class CardUIData(
    val padding: Float,
    val cornerRadius: Float,
) : Serializable
