package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZUKButton

/**
 * The older screens' two-state button (follow / following): a tap flips [selectedState] and tells the
 * [toggleListener].
 */
open class ZUKToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZUKButton(context, attrs) {

    /** Told after each tap, with the button in its new state. */
    fun interface ToggleListener {
        fun onToggle(button: ZUKToggleButton?)
    }

    var selectedState: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }

    var toggleListener: ToggleListener? = null

    init {
        setOnClickListener {
            selectedState = !selectedState
            toggleListener?.onToggle(this)
        }
    }
}
