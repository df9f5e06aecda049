/*
 * A FrameLayout that holds an optional, reassignable interaction and the product it last bound.
 * The callback takes that product as nullable, so a tap may report it before any data is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** A small product card; a tap hands the bound product ([currentData]) to [interaction]. */
class SmallProductCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SmallProductCardInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    class SmallProductCardData : Serializable

    interface SmallProductCardInteraction {
        fun onTypeBaseProductCardItemClicked(data: SmallProductCardData?)
    }

    /**
     * Public and mutable. It stays null until a caller binds a product.
     */
    var currentData: SmallProductCardData? = null
}
