/*
 * A FrameLayout with no listener field of its own, since the CategoryCardListener lives with the
 * page. The card only keeps the bound data in a public, mutable currentData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** A category card; a tap hands the bound [currentData] to the page's CategoryCardListener. */
class ImageTextSnippetTypeCategoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class ImageTextSnippetDataTypeCategoryCard : Serializable

    interface CategoryCardListener {
        /**
         * data is nullable, to match currentData, which is null before anything is bound.
         */
        fun onCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?)
    }

    var currentData: ImageTextSnippetDataTypeCategoryCard? = null
}
