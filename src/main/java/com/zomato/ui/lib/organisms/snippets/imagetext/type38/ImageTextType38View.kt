package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A menu dish card (image-text type 38); [ImageTextType38Interaction] hears what the user does with it. */
class ImageTextType38View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ImageTextType38Interaction {
        /** The user opened the dish's full description. */
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

        /** The user tapped plus on the dish's stepper. */
        fun onMenuItemAddClicked(data: ImageTextSnippetDataType38?)

        /** The user tapped minus on the dish's stepper. */
        fun onMenuItemRemoveClicked(data: ImageTextSnippetDataType38?)

        /** The user tapped the dish's bookmark button. */
        fun onMenuItemBookmarkClicked(data: ImageTextSnippetDataType38?)
    }
}
