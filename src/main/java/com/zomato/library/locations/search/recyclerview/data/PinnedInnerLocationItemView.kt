package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.LinearLayout

/**
 * A pinned (saved) location in the search screen's pinned row: its name; a tap on a usable one
 * goes to [listener].
 */
class PinnedInnerLocationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onPinnedLocationClicked(item: LocationItemData)
    }

    var listener: Listener? = null

    /** The location shown, null until bound. */
    var item: LocationItemData? = null
        private set

    /** The location shown, under the name the row's click handling uses. */
    val locationItemData: LocationItemData?
        get() = item

    private val title = TextView(context)

    init {
        addView(title)
    }

    fun setData(data: LocationItemData?) {
        item = data
        title.text = data?.userAddress?.alias ?: data?.zomatoLocation?.entityTitle
        alpha = if (data?.shouldShowPinnedAddressDisabled() == true) DISABLED_ALPHA else 1f
    }

    /** A tap on the row: a location with an id that delivers, or is shown disabled, goes to the listener. */
    fun onItemClicked(view: View, data: LocationItemData) {
        if (data.zomatoLocation != null && data.identifier != null && (data.delivers || data.shouldShowPinnedAddressDisabled())) {
            listener?.onPinnedLocationClicked(data)
        }
    }

    companion object {
        private const val DISABLED_ALPHA = 0.5f
    }
}
