package com.zomato.sushilib.atoms.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The kit's button, filled with the colour its owner gives it. */
open class SushiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    fun setButtonColor(color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }
}
