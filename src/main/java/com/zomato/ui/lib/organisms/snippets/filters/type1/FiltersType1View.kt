package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The filters snippet type 1: a filter row with a right [button] (a tap on the snippet taps the button); a tap turns
 * the filter on or off and tells [listener].
 */
class FiltersType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onFilterType1RightButtonClicked(clickAction: ActionItemData?)
    }

    class FilterData(
        @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
    ) : Serializable

    val button: ZButton? = ZButton(context).also { addView(it) }
    var filterData: FilterData? = null
    var listener: Listener? = null

    /** Shows the filter's new state: on after off, off after on. */
    fun refresh() {
        isSelected = !isSelected
    }
}
