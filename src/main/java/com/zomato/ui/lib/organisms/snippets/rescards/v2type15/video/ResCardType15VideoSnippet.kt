/*
 * Binds one type 15 card: setData stores the data, hides the card when it has none and sets a new
 * SnippetClickDispatcher on every bind, built from this view, whose public currentData and
 * interaction are what a tap can reach.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardDataType15

/** The restaurant card v2 type 15 with a video; a tap hands the card and its secondary action to [interaction]. */
class ResCardType15VideoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var interaction: ResCardInteraction? = null

    var currentData: ResCardDataType15? = null
        private set

    fun setData(data: ResCardDataType15?) {
        currentData = data
        // A null bind sets GONE, so the empty card takes no room in its parent; any later non-null
        // bind shows it again.
        visibility = if (data == null) GONE else VISIBLE
        setOnClickListener(SnippetClickDispatcher(this, SnippetClickDispatcher.CLICK_TYPE_RES_CARD_TYPE_15_VIDEO))
    }
}
