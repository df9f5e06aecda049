/*
 * A FrameLayout that keeps an optional, reassignable interaction and the data it last bound. The
 * callback takes the nested data type as nullable, so a receiver must cope with a tap that comes
 * before anything is bound.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** Image-text snippet type 19; a tap hands the bound [currentData] to [interaction]. */
class ZV3ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV3ImageTextSnippetType19Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Has no fields of its own here. Being Serializable, it can be put into a Bundle.
     */
    class ZV3ImageTextSnippetDataType19 : Serializable

    interface ZV3ImageTextSnippetType19Interaction {
        fun onZV3ImageTextSnippetType19Clicked(data: ZV3ImageTextSnippetDataType19?)
    }

    /**
     * Public and mutable, and null until a caller sets it. A tap reports whatever is stored here.
     */
    var currentData: ZV3ImageTextSnippetDataType19? = null
}
