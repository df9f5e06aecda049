package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A two-state button (e.g. follow / following): each tap flips [selectedState] and tells the [toggleListener]. */
class ZUKToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ToggleListener {
        fun onToggle(button: ZUKToggleButton?)
    }

    var toggleListener: ToggleListener? = null

    var selectedState: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }

    init {
        setOnClickListener {
            selectedState = !selectedState
            toggleListener?.onToggle(this)
        }
    }
}
