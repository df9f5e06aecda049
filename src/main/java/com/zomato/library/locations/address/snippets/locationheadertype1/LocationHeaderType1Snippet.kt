/*
 * A plain FrameLayout with a single TextView, filled from [LocationHeaderType1Data] through
 * setData.
 */
package com.zomato.library.locations.address.snippets.locationheadertype1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A header of the address pages: shows its title; a tap hands its data to [interaction]. */
class LocationHeaderType1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onLocationHeaderType1Clicked(data: LocationHeaderType1Data?)
    }

    var interaction: Interaction? = null

    /**
     * Readable from outside but changed only through setData, so the data and the shown title stay
     * in step.
     */
    var data: LocationHeaderType1Data? = null
        private set

    private val title = TextView(context)

    init {
        addView(title)
    }

    fun setData(data: LocationHeaderType1Data?) {
        this.data = data
        // A null data or a null title is passed to AtomicViewUtils as it is.
        AtomicViewUtils.setTextData(title, data?.title)
    }
}
