package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/** A location row of the search screen: the place's title and subtitle; taps go to [interaction]. */
class LocationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onLocationItemClicked(data: LocationItemData)

        fun onItemClicked(view: View)
    }

    var interaction: Interaction? = null

    /** Told which location row was picked. */
    interface LocationClickListener {
        fun onItemSelected(data: LocationItemData)
    }

    /** Told that a row was tapped from the search. */
    interface SearchListener {
        fun onSearchTapped()
    }

    var locationClickListener: LocationClickListener? = null
    var searchListener: SearchListener? = null

    var locationItemData: LocationItemData? = null
        private set

    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
    }

    fun setData(data: LocationItemData?) {
        locationItemData = data
        val location = data?.zomatoLocation
        title.text = data?.userAddress?.alias ?: location?.entityTitle ?: location?.entityName
        subtitle.text = data?.userAddress?.addressText ?: location?.entitySubtitle
        isEnabled = data?.delivers != false
    }

    companion object {
        /** Run once the row is laid out: brings the whole row on screen. */
        @JvmStatic
        fun runPosted(view: LocationItemView) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
        }
    }
}
