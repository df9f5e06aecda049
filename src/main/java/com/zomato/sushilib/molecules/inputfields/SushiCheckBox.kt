package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The kit's check box. A tap asks [checkChangeAllowedListener] first: when it answers false, the owner takes the tap and the box keeps its state. */
open class SushiCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    var checkChangeAllowedListener: (() -> Boolean)? = null

    override fun toggle() {
        if (checkChangeAllowedListener?.invoke() != false) super.toggle()
    }
}
