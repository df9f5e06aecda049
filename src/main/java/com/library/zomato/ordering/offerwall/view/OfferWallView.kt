package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The offer wall panel; [source] is the screen that opened it, sent with its close tap. */
class OfferWallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var source: String? = null

    fun closeOfferWall() {
        visibility = View.GONE
    }
}
