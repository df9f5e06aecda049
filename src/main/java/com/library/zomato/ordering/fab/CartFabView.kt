package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The floating cart button over the menu; a tap (or [performFabClick]) is reported to [listener]. */
class CartFabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onCartFabClicked()
    }

    var listener: Listener? = null

    init {
        setOnClickListener { handleClick() }
    }

    fun handleClick() {
        listener?.onCartFabClicked()
    }

    /** Taps the button from code, as a user tap would. */
    fun performFabClick() {
        performClick()
    }
}
