package com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** A category card of the category grid; a tap hands its [data] to the grid's GridCategoryCardInteraction. */
class GridCategoryCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** A category of the grid. */
    class GridCategoryCardData : Serializable

    interface GridCategoryCardInteraction {
        fun onTypeGridCategoryCardClicked(data: GridCategoryCardData?)
    }

    var data: GridCategoryCardData? = null
}
