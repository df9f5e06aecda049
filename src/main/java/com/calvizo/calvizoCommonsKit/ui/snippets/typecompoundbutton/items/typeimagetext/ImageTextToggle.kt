package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/**
 * An image-text item of a compound button that toggles on a tap: checked it takes the theme's
 * light fill and stroke, unchecked a white fill with a grey stroke (ClickDispatcher kind 0).
 */
class ImageTextToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var checked: Boolean = false
        private set

    init {
        setOnClickListener(ClickDispatcher(this, 0))
    }

    fun toggle() {
        checked = !checked
    }

    /** Fills and strokes the background with the given colour resources, or with the colours of the given theme attributes. */
    fun applyTheme(fillColor: Int? = null, strokeColor: Int? = null, fillColorAttr: Int? = null, strokeColorAttr: Int? = null) {
        background = GradientDrawable().apply {
            setColor(fillColorAttr?.let { themeColor(it) } ?: fillColor?.let { ContextCompat.getColor(context, it) } ?: 0)
            setStroke(1, strokeColorAttr?.let { themeColor(it) } ?: strokeColor?.let { ContextCompat.getColor(context, it) } ?: 0)
        }
    }

    private fun themeColor(attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
