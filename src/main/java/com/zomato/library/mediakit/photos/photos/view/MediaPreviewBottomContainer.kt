/*
 * Holds the preview's upload button, created in code and added full width at wrap-content height.
 * setButtonPrimaryText puts the given text on it; null clears it.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

/** The media preview's bottom bar: its primary (upload) button. */
class MediaPreviewBottomContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val primaryButton = Button(context)

    init {
        addView(primaryButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setButtonPrimaryText(text: String?) {
        primaryButton.text = text
    }
}
