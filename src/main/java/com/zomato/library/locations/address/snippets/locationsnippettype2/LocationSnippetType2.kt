package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The card under the name the UI kit's click handler uses. */
typealias LocationSnippetType2Snippet = LocationSnippetType2

/** A location card of the address pages: shows its title; a tap hands its data to [listener]. */
class LocationSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onLocationSnippetType2Clicked(data: LocationSnippetType2Data?)

        fun onLocationSnippetType2RightIconClicked(data: LocationSnippetType2Data?) = Unit
    }

    var listener: Listener? = null

    var data: LocationSnippetType2Data? = null
        private set

    val snippetData: LocationSnippetType2Data?
        get() = data

    private val title = TextView(context)

    init {
        addView(title)
    }

    fun setData(data: LocationSnippetType2Data?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.title)
    }
}
